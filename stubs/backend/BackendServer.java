package backend;

import backend.Data.CartItem;
import backend.Data.Category;
import backend.Data.Direction;
import backend.Data.Ingredient;
import backend.Data.Language;
import backend.Data.Line;
import backend.Data.Menu;
import backend.Data.Recipe;
import backend.Data.RecipeRequest;
import backend.Data.Request;
import backend.Data.Settings;
import backend.Data.SettingsUpdate;
import backend.Data.Stock;
import backend.Data.Unit;
import backend.Data.User;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's REST backend, which can't be had: a small in-memory server on the JDK's
 * HttpServer that serves the paths of service/api/* as Retrofit resolves them against the base
 * URL {@code http://127.0.0.1:<port>/}. Reference data, sample users and recipes come from
 * stubs/backend/data.json (or the file named by the system property {@code backend.data}); all
 * changes live in memory until {@link #reset()} or {@link #stop()}. Success is always HTTP 200.
 */
public final class BackendServer {

    private static final String API = "/mobile/api/v1";
    private static final int PAGE_SIZE = 15;
    private static final int SECTION_SIZE = 10;
    private static final int TOKEN_SECONDS = 24 * 60 * 60;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();

    private Data data;
    private int sequence;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Set<String> devices = new HashSet<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final List<String> forgottenPasswordMails = new ArrayList<>();

    private BackendServer(int port) throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "backend");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        routes();
    }

    public static BackendServer start(int port) {
        try {
            BackendServer backend = new BackendServer(port);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("backend can't start on port " + port, e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend replacement at " + backend.baseUrl() + "/");
        Thread.currentThread().join();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Reloads the data file: every change made through the API is dropped. */
    public synchronized void reset() {
        String file = System.getProperty("backend.data", "stubs/backend/data.json");
        try {
            data = GSON.fromJson(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8), Data.class);
        } catch (IOException e) {
            throw new IllegalStateException("backend data file unreadable: " + file, e);
        }
        sequence = 1000;
        tokens.clear();
        devices.clear();
        images.clear();
        forgottenPasswordMails.clear();
        for (User user : data.users) {
            if (user.settings == null) {
                user.settings = defaultSettings(user);
            }
        }
    }

    /** E-mails of the accounts that asked for a new password, in order. */
    public synchronized List<String> forgottenPasswordMails() {
        return new ArrayList<>(forgottenPasswordMails);
    }

    /** The temporary password last mailed to this account, or null. */
    public synchronized String temporaryPassword(String email) {
        User user = userByEmail(email);
        return user == null ? null : user.temporaryPassword;
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        // accounts, devices, application: at the host root
        on("GET", "/ping", false, r -> new HashMap<>());
        on("GET", "/application", false, r -> data.application);
        on("GET", "/agreement", false, r -> new Raw("text/html; charset=utf-8", data.agreement.getBytes(StandardCharsets.UTF_8)));
        on("POST", "/sign-up", false, this::signUp);
        on("POST", "/sign-in", false, this::signIn);
        on("POST", "/forget-password", false, this::forgetPassword);
        on("POST", "/v1/device", false, this::saveDevice);
        on("GET", "/v1/device/{s}", false, r -> {
            if (!devices.contains(r.param(0))) {
                throw new Fail(404, "unknown device");
            }
            return new HashMap<>();
        });
        // reference data
        on("GET", API + "/languages", false, r -> data.languages);
        on("GET", API + "/units", false, r -> each(data.units, this::unitJson));
        on("GET", API + "/categories", false, r -> categories(0, r.page()));
        on("GET", API + "/categories/{id}/sub-categories", false, r -> categories(category(r.id(0)).id, r.page()));
        on("GET", API + "/ingredients/all", false, r -> each(data.ingredients, this::ingredientJson));
        on("GET", API + "/ingredients", true, r -> notStocked(r.user, 0));
        on("GET", API + "/ingredients/{id}", true, r -> notStocked(r.user, menu(r.id(0)).id));
        // users
        on("GET", API + "/users/auth", true, r -> map("id", r.user.id, "email", r.user.email, "lang", r.user.lang,
                "privileges", r.user.privileges, "updatePassword", r.user.updatePassword));
        on("POST", API + "/users/update-password", true, this::updatePassword);
        on("GET", API + "/users/profile", true, r -> profile(r.user, r.user));
        on("GET", API + "/users/{id}/profile", false, r -> profile(user(r.id(0)), r.user));
        on("PUT", API + "/users", true, this::updateProfile);
        on("POST", API + "/users/{id}/follow", true, r -> follow(r, true));
        on("POST", API + "/users/{id}/unfollow", true, r -> follow(r, false));
        on("GET", API + "/users/{id}/following", false, r -> {
            List<User> users = new ArrayList<>();
            for (Integer id : user(r.id(0)).following) {
                users.add(user(id));
            }
            return userPage(users, r.page());
        });
        on("GET", API + "/users/{id}/followers", false, r -> {
            User user = user(r.id(0));
            List<User> users = new ArrayList<>();
            for (User other : data.users) {
                if (other.following.contains(user.id)) {
                    users.add(other);
                }
            }
            return userPage(users, r.page());
        });
        on("GET", API + "/users/recipes", true, r -> recipePage(recipesOf(r.user, true), r.page()));
        on("GET", API + "/users/{id}/recipes", false, r -> recipePage(recipesOf(user(r.id(0)), false), r.page()));
        // recipes
        on("POST", API + "/recipes", true, r -> saveRecipe(r, false));
        on("PUT", API + "/recipes", true, r -> saveRecipe(r, true));
        on("GET", API + "/recipes/stock", true, r -> each(stockRecipes(r.user), this::preview));
        on("GET", API + "/recipes/search", false, r -> recipePage(search(r.query("keyword")), r.page()));
        on("GET", API + "/recipes/{id}", false, r -> detail(visibleRecipe(r.id(0), r.user), r.user));
        on("DELETE", API + "/recipes/{id}", true, r -> {
            Recipe recipe = ownRecipe(r.id(0), r.user);
            data.recipes.remove(recipe);
            for (User user : data.users) {
                user.bookmarks.remove(recipe.id);
            }
            return null;
        });
        on("POST", API + "/recipes/{id}/publish", true, r -> {
            ownRecipe(r.id(0), r.user).status = 1;
            return null;
        });
        on("POST", API + "/recipes/{id}/unpublish", true, r -> {
            ownRecipe(r.id(0), r.user).status = 10;
            return null;
        });
        on("GET", API + "/recipes/{id}/summary", true, r -> summary(visibleRecipe(r.id(0), r.user), r.user));
        on("POST", API + "/recipes/{id}/summary", true, this::complete);
        on("GET", API + "/categories/{id}/recipes", false, r -> recipePage(categoryRecipes(category(r.id(0))), r.page()));
        // bookmarks
        on("GET", API + "/bookmarks", true, r -> {
            List<Recipe> recipes = new ArrayList<>();
            for (Integer id : r.user.bookmarks) {
                Recipe recipe = findRecipe(id);
                if (recipe != null && visible(recipe, r.user)) {
                    recipes.add(recipe);
                }
            }
            return each(recipes, this::preview);
        });
        on("POST", API + "/bookmarks", true, r -> {
            r.user.bookmarks.add(visibleRecipe(r.intQuery("recipeId"), r.user).id);
            return null;
        });
        on("DELETE", API + "/bookmarks/{id}", true, r -> {
            r.user.bookmarks.remove(r.id(0));
            return null;
        });
        // settings
        on("GET", API + "/settings", true, r -> r.user.settings);
        on("PUT", API + "/settings", true, this::updateSettings);
        // shopping cart
        on("GET", API + "/shopping/cart", true, r -> each(r.user.cart, this::cartJson));
        on("POST", API + "/shopping/cart", true, r -> {
            List<Integer> ids = r.body(Request.class).ingredientIds;
            for (Integer id : ids) {
                ingredient(id);
            }
            for (Integer id : ids) {
                addToCart(r.user, id);
            }
            return null;
        });
        on("DELETE", API + "/shopping/cart/{id}", true, r -> {
            if (!r.user.cart.remove(find(r.user.cart, r.id(0)))) {
                throw new Fail(404, "no such cart entry");
            }
            return null;
        });
        // stock
        on("GET", API + "/stocks", true, r -> each(r.user.stocks, this::stockJson));
        on("POST", API + "/stocks", true, this::saveStock);
        on("PUT", API + "/stocks", true, this::updateStock);
        on("DELETE", API + "/stocks/{id}", true, r -> {
            r.user.stocks.remove(ownStock(r.user, r.id(0)));
            return null;
        });
        on("GET", API + "/stock-menus", true, r -> {
            List<Object> menus = new ArrayList<>();
            for (Menu menu : data.stockMenus) {
                menus.add(map("id", menu.id, "name", menu.name, "itemCount", stocksInMenu(r.user, menu.id).size()));
            }
            return menus;
        });
        on("GET", API + "/stock-menus/{id}", true, r -> {
            Menu menu = menu(r.id(0));
            return map("id", menu.id, "title", menu.name, "stocks", each(stocksInMenu(r.user, menu.id), this::stockJson));
        });
        // timeline
        on("GET", API + "/timeline", false, this::timeline);
        on("GET", "/images/{s}", false, r -> {
            byte[] image = images.get(r.param(0));
            if (image == null) {
                throw new Fail(404, "no such image");
            }
            return new Raw(contentType(r.param(0)), image);
        });
    }

    // ---------------------------------------------------------------- accounts and devices

    private Object signUp(Req r) {
        Request body = r.body(Request.class);
        if (blank(body.email) || blank(body.password)) {
            throw new Fail(400, "e-mail and password are required");
        }
        if (userByEmail(body.email) != null) {
            throw new Fail(409, "e-mail already taken");
        }
        User user = new User();
        user.id = ++sequence;
        user.email = body.email.trim();
        user.password = body.password;
        user.fullName = blank(body.fullName) ? user.email.split("@")[0] : body.fullName.trim();
        user.lang = languageByCode(body.deviceLang) != null ? body.deviceLang : data.languages.get(0).lang;
        user.privileges.add("USER");
        user.settings = defaultSettings(user);
        data.users.add(user);
        return null;
    }

    private Object signIn(Req r) {
        Request body = r.body(Request.class);
        User user = userByEmail(body.username);
        if (user == null || body.password == null) {
            throw new Fail(401, "e-mail or password incorrect");
        }
        if (body.password.equals(user.temporaryPassword)) {
            user.updatePassword = true;
        } else if (!body.password.equals(user.password)) {
            throw new Fail(401, "e-mail or password incorrect");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.id);
        return map("token", token, "expiresIn", TOKEN_SECONDS);
    }

    /** "Mails" a temporary password to a known account; signing in with it forces a new password. */
    private Object forgetPassword(Req r) {
        User user = userByEmail(r.body(Request.class).email);
        if (user != null) {
            user.temporaryPassword = UUID.randomUUID().toString().substring(0, 8);
            forgottenPasswordMails.add(user.email);
        }
        return null;
    }

    private Object updatePassword(Req r) {
        String password = r.body(Request.class).password;
        if (blank(password)) {
            throw new Fail(400, "password is required");
        }
        r.user.password = password;
        r.user.temporaryPassword = null;
        r.user.updatePassword = false;
        return null;
    }

    private Object saveDevice(Req r) {
        Request body = r.body(Request.class);
        if (blank(body.deviceId)) {
            throw new Fail(400, "deviceId is required");
        }
        devices.add(body.deviceId);
        return null;
    }

    // ---------------------------------------------------------------- users

    private Object profile(User user, User me) {
        return map("id", user.id, "email", user.email, "fullName", user.fullName, "imageUrl", imageUrl(user.image),
                "recipeCount", recipesOf(user, user == me).size(), "followerCount", followerCount(user),
                "followingCount", user.following.size(), "following", me != null && me.following.contains(user.id));
    }

    private Object updateProfile(Req r) {
        Map<String, Part> parts = r.multipart();
        Request body = parts.get("request").json(Request.class);
        if (!blank(body.fullName)) {
            r.user.fullName = body.fullName.trim();
        }
        if (body.imageChanged) {
            r.user.image = parts.containsKey("file") ? keepImage(parts.get("file")) : null;
        }
        if (body.passwordChanged && !blank(body.password)) {
            r.user.password = body.password;
        }
        return null;
    }

    private Object follow(Req r, boolean follow) {
        User user = user(r.id(0));
        if (user == r.user) {
            throw new Fail(400, "can't follow oneself");
        }
        if (follow) {
            r.user.following.add(user.id);
        } else {
            r.user.following.remove(user.id);
        }
        return null;
    }

    private Object userPage(List<User> users, int page) {
        return page(each(users, u -> map("id", u.id, "email", u.email, "fullName", u.fullName,
                "imageUrl", imageUrl(u.image), "recipeCount", recipesOf(u, false).size(),
                "followerCount", followerCount(u), "followingCount", u.following.size())), page, "users", "pageCount");
    }

    private int followerCount(User user) {
        int count = 0;
        for (User other : data.users) {
            count += other.following.contains(user.id) ? 1 : 0;
        }
        return count;
    }

    private Object updateSettings(Req r) {
        SettingsUpdate body = r.body(SettingsUpdate.class);
        Settings settings = r.user.settings;
        if (body.languageChanged) {
            Language language = find(data.languages, body.languageId);
            if (language == null) {
                throw new Fail(400, "unknown language");
            }
            settings.languageId = language.id;
            r.user.lang = language.lang;
        }
        settings.addShoppingListWhenDecrease = body.addShoppingListWhenDecrease;
        settings.mailNotification = body.mailNotification;
        settings.newRecipeNotification = body.newRecipeNotification;
        settings.recipeSuggestionNotification = body.recipeSuggestionNotification;
        settings.recipeMatchRate = Math.max(0, Math.min(100, body.recipeMatchRate));
        return null;
    }

    private Settings defaultSettings(User user) {
        Settings settings = new Settings();
        settings.id = user.id;
        Language language = languageByCode(user.lang);
        settings.languageId = language == null ? 0 : language.id;
        return settings;
    }

    // ---------------------------------------------------------------- recipes

    /** Own lists hold every recipe of the user (1 live, 9 pending, 10 publishable); others see live ones. */
    private List<Recipe> recipesOf(User user, boolean own) {
        List<Recipe> recipes = new ArrayList<>();
        for (Recipe recipe : newestFirst()) {
            if (recipe.creatorId == user.id && (recipe.status == 1 || own && (recipe.status == 9 || recipe.status == 10))) {
                recipes.add(recipe);
            }
        }
        return recipes;
    }

    private List<Recipe> newestFirst() {
        List<Recipe> recipes = new ArrayList<>(data.recipes);
        recipes.sort((a, b) -> b.id - a.id);
        return recipes;
    }

    private List<Recipe> live() {
        List<Recipe> recipes = newestFirst();
        recipes.removeIf(recipe -> recipe.status != 1);
        return recipes;
    }

    private List<Recipe> search(String keyword) {
        String word = keyword == null ? "" : keyword.trim().toLowerCase();
        List<Recipe> found = new ArrayList<>();
        for (Recipe recipe : live()) {
            boolean match = recipe.name.toLowerCase().contains(word);
            for (Line line : recipe.ingredients) {
                match |= ingredient(line.ingredientId).name.toLowerCase().contains(word);
            }
            if (match) {
                found.add(recipe);
            }
        }
        return found;
    }

    private List<Recipe> categoryRecipes(Category category) {
        List<Recipe> recipes = new ArrayList<>();
        for (Recipe recipe : live()) {
            Category own = find(data.categories, recipe.categoryId);
            if (own != null && (own.id == category.id || own.parentId == category.id)) {
                recipes.add(recipe);
            }
        }
        return recipes;
    }

    private Object saveRecipe(Req r, boolean update) {
        Map<String, Part> parts = r.multipart();
        RecipeRequest body = parts.get("request").json(RecipeRequest.class);
        if (blank(body.name)) {
            throw new Fail(400, "name is required");
        }
        Recipe recipe;
        if (update) {
            recipe = ownRecipe(body.id, r.user);
        } else {
            if (!parts.containsKey("file")) {
                throw new Fail(400, "image is required");
            }
            recipe = new Recipe();
            recipe.id = ++sequence;
            recipe.creatorId = r.user.id;
        }
        for (Line line : body.ingredients) {
            if (!ingredient(line.ingredientId).unitIds.contains(line.unitId) || line.amount <= 0) {
                throw new Fail(400, "bad ingredient line");
            }
        }
        body.ingredients.sort(Comparator.comparingInt(l -> l.order));
        body.directions.sort(Comparator.comparingInt(d -> d.order));
        for (int i = 0; i < body.ingredients.size(); i++) {
            body.ingredients.get(i).id = ++sequence;
            body.ingredients.get(i).order = i + 1;
        }
        for (int i = 0; i < body.directions.size(); i++) {
            body.directions.get(i).id = ++sequence;
            body.directions.get(i).order = i + 1;
        }
        recipe.name = body.name.trim();
        recipe.defaultLangId = body.defaultLangId;
        recipe.servings = body.servings;
        recipe.servingType = body.servingType;
        recipe.ingredients = body.ingredients;
        recipe.directions = body.directions;
        recipe.status = 9;
        if (parts.containsKey("file")) {
            recipe.image = keepImage(parts.get("file"));
        }
        if (!update) {
            data.recipes.add(recipe);
        }
        return null;
    }

    private Object preview(Recipe recipe) {
        User creator = user(recipe.creatorId);
        return map("id", recipe.id, "name", recipe.name, "imageUrl", imageUrl(recipe.image), "calorie", recipe.calorie,
                "duration", minutes(recipe, null), "creator", creator.fullName, "creatorId", creator.id,
                "creatorImageUrl", imageUrl(creator.image), "active", recipe.status == 1, "status", recipe.status);
    }

    private Object detail(Recipe recipe, User me) {
        User creator = user(recipe.creatorId);
        List<Object> lines = new ArrayList<>();
        for (Line line : recipe.ingredients) {
            Ingredient ingredient = ingredient(line.ingredientId);
            Stock stock = me == null ? null : stockOf(me, ingredient.id);
            lines.add(map("id", line.id, "ingredientId", ingredient.id, "name", ingredient.name, "order", line.order,
                    "amount", line.amount, "amountText", number(line.amount), "displayFraction", false,
                    "unit", unit(line.unitId).name, "unitId", line.unitId,
                    "included", stock != null, "includedStockFilter", enough(stock, line)));
        }
        return map("id", recipe.id, "name", recipe.name, "imageUrl", imageUrl(recipe.image), "calorie", recipe.calorie,
                "categoryId", recipe.categoryId, "defaultLangId", recipe.defaultLangId,
                "creator", creator.fullName, "creatorId", creator.id, "creatorImageUrl", imageUrl(creator.image),
                "owner", creator.fullName, "ownerId", creator.id,
                "duration", minutes(recipe, null), "cookingDuration", minutes(recipe, true),
                "preparationDuration", minutes(recipe, false), "servings", recipe.servings,
                "servingType", recipe.servingType, "star", averageStar(recipe), "rateCount", recipe.ratings.size(),
                "bookmarked", me != null && me.bookmarks.contains(recipe.id),
                "ingredients", lines, "directions", recipe.directions);
    }

    /** Sum of the direction durations: all (cook null), cooking or preparation steps. */
    private static int minutes(Recipe recipe, Boolean cook) {
        int minutes = 0;
        for (Direction direction : recipe.directions) {
            minutes += cook == null || cook == direction.cook ? direction.duration : 0;
        }
        return minutes;
    }

    private static double averageStar(Recipe recipe) {
        double sum = 0;
        for (int star : recipe.ratings.values()) {
            sum += star;
        }
        return recipe.ratings.isEmpty() ? 0 : Math.round(sum * 10 / recipe.ratings.size()) / 10.0;
    }

    private Object summary(Recipe recipe, User me) {
        User creator = user(recipe.creatorId);
        Integer star = recipe.ratings.get(me.id);
        return map("id", recipe.id, "name", recipe.name, "imageUrl", imageUrl(recipe.image),
                "creator", creator.fullName, "creatorId", creator.id, "creatorImageUrl", imageUrl(creator.image),
                "star", star == null ? 0 : star, "totalStar", averageStar(recipe), "rateCount", recipe.ratings.size());
    }

    /** After cooking: records the rating and takes the recipe's amounts out of the stock. */
    private Object complete(Req r) {
        Recipe recipe = visibleRecipe(r.id(0), r.user);
        Request body = r.body(Request.class);
        if (body.stared) {
            if (body.star <= 0) {
                recipe.ratings.remove(r.user.id);
            } else {
                recipe.ratings.put(r.user.id, Math.min(5, body.star));
            }
        }
        if (body.reduceStock) {
            for (Line line : recipe.ingredients) {
                Stock stock = stockOf(r.user, line.ingredientId);
                double used = stock == null ? Double.NaN : convert(line.amount, line.unitId, stock.unitId);
                if (Double.isNaN(used)) {
                    continue;
                }
                stock.amount = round(stock.amount - used);
                if (stock.amount <= 0) {
                    r.user.stocks.remove(stock);
                    if (r.user.settings.addShoppingListWhenDecrease) {
                        addToCart(r.user, stock.ingredientId);
                    }
                }
            }
        }
        return null;
    }

    private Recipe findRecipe(int id) {
        return find(data.recipes, id);
    }

    private static boolean visible(Recipe recipe, User me) {
        return recipe.status == 1 || me != null && recipe.creatorId == me.id;
    }

    private Recipe visibleRecipe(int id, User me) {
        Recipe recipe = findRecipe(id);
        if (recipe == null || !visible(recipe, me)) {
            throw new Fail(404, "no such recipe");
        }
        return recipe;
    }

    private Recipe ownRecipe(int id, User me) {
        Recipe recipe = visibleRecipe(id, me);
        if (recipe.creatorId != me.id) {
            throw new Fail(403, "not your recipe");
        }
        return recipe;
    }

    // ---------------------------------------------------------------- stock, cart, timeline

    private Object stockJson(Stock stock) {
        Ingredient ingredient = ingredient(stock.ingredientId);
        Unit unit = unit(stock.unitId);
        return map("id", stock.id, "ingredientId", ingredient.id, "ingredient", ingredient.name,
                "amount", stock.amount, "amountText", number(stock.amount) + " " + unit.shortcut,
                "unit", unit.name, "unitId", unit.id, "unitShortcut", unit.shortcut,
                "units", each(ingredient.unitIds, id -> unitJson(unit(id))));
    }

    private Object saveStock(Req r) {
        Request body = r.body(Request.class);
        Ingredient ingredient = ingredient(body.ingredientId);
        if (stockOf(r.user, ingredient.id) != null) {
            throw new Fail(409, "already in stock");
        }
        Stock stock = new Stock();
        stock.id = ++sequence;
        stock.ingredientId = ingredient.id;
        setAmount(stock, ingredient, body);
        r.user.stocks.add(stock);
        return null;
    }

    private Object updateStock(Req r) {
        Request body = r.body(Request.class);
        Stock stock = ownStock(r.user, body.id);
        setAmount(stock, ingredient(stock.ingredientId), body);
        return null;
    }

    private static void setAmount(Stock stock, Ingredient ingredient, Request body) {
        if (!ingredient.unitIds.contains(body.unitId) || body.amount < 0) {
            throw new Fail(400, "bad unit or amount");
        }
        stock.unitId = body.unitId;
        stock.amount = body.amount;
    }

    private Stock ownStock(User user, int id) {
        Stock stock = find(user.stocks, id);
        if (stock == null) {
            throw new Fail(404, "no such stock entry");
        }
        return stock;
    }

    private static Stock stockOf(User user, int ingredientId) {
        for (Stock stock : user.stocks) {
            if (stock.ingredientId == ingredientId) {
                return stock;
            }
        }
        return null;
    }

    /** A stock entry belongs to the menu of its ingredient. */
    private List<Stock> stocksInMenu(User user, int menuId) {
        List<Stock> stocks = new ArrayList<>();
        for (Stock stock : user.stocks) {
            if (ingredient(stock.ingredientId).menuId == menuId) {
                stocks.add(stock);
            }
        }
        return stocks;
    }

    /** Ingredients the user has not stocked, of one menu or (menuId 0) of all. */
    private Object notStocked(User user, int menuId) {
        List<Object> ingredients = new ArrayList<>();
        for (Ingredient ingredient : data.ingredients) {
            if ((menuId == 0 || ingredient.menuId == menuId) && stockOf(user, ingredient.id) == null) {
                ingredients.add(ingredientJson(ingredient));
            }
        }
        return ingredients;
    }

    /** Whether the stock covers the line; amounts in units of other kinds can't be compared and count as covered. */
    private boolean enough(Stock stock, Line line) {
        if (stock == null || stock.amount <= 0) {
            return false;
        }
        double needed = convert(line.amount, line.unitId, stock.unitId);
        return Double.isNaN(needed) || needed <= stock.amount + 1e-9;
    }

    /** Live recipes of which at least the user's recipeMatchRate % of lines are covered by the stock, best first. */
    private List<Recipe> stockRecipes(User user) {
        final Map<Recipe, Integer> rates = new HashMap<>();
        for (Recipe recipe : live()) {
            int covered = 0;
            for (Line line : recipe.ingredients) {
                covered += enough(stockOf(user, line.ingredientId), line) ? 1 : 0;
            }
            int rate = covered == 0 ? 0 : covered * 100 / recipe.ingredients.size();
            if (covered > 0 && rate >= user.settings.recipeMatchRate) {
                rates.put(recipe, rate);
            }
        }
        List<Recipe> recipes = new ArrayList<>(rates.keySet());
        recipes.sort((a, b) -> rates.get(a).equals(rates.get(b)) ? b.id - a.id : rates.get(b) - rates.get(a));
        return recipes;
    }

    private void addToCart(User user, int ingredientId) {
        for (CartItem item : user.cart) {
            if (item.ingredientId == ingredientId) {
                return;
            }
        }
        CartItem item = new CartItem();
        item.id = ++sequence;
        item.ingredientId = ingredientId;
        user.cart.add(item);
    }

    private Object cartJson(CartItem item) {
        return map("id", item.id, "ingredientId", item.ingredientId, "ingredient", ingredient(item.ingredientId).name);
    }

    /** Newest and best rated live recipes; for a signed-in user also what the stock can cook. */
    private Object timeline(Req r) {
        List<Object> sections = new ArrayList<>();
        sections.add(section(1, "New recipes", false, live()));
        List<Recipe> rated = new ArrayList<>();
        for (Recipe recipe : live()) {
            if (!recipe.ratings.isEmpty()) {
                rated.add(recipe);
            }
        }
        rated.sort((a, b) -> Double.compare(averageStar(b), averageStar(a)) != 0
                ? Double.compare(averageStar(b), averageStar(a)) : b.ratings.size() - a.ratings.size());
        sections.add(section(2, "Best rated", false, rated));
        if (r.user != null) {
            List<Recipe> cookable = stockRecipes(r.user);
            if (!cookable.isEmpty()) {
                sections.add(section(3, "From your stock", true, cookable));
            }
        }
        return sections;
    }

    private Object section(int id, String title, boolean stock, List<Recipe> recipes) {
        return map("id", id, "title", title, "stock", stock,
                "recipes", each(recipes.subList(0, Math.min(SECTION_SIZE, recipes.size())), this::preview));
    }

    // ---------------------------------------------------------------- reference data

    private Object categories(int parentId, int page) {
        List<Object> categories = new ArrayList<>();
        for (Category category : data.categories) {
            if (category.parentId == parentId) {
                categories.add(map("id", category.id, "name", category.name,
                        "categoryView", category.categoryView, "recipeView", category.recipeView));
            }
        }
        return page(categories, page, "categories", "pageCount");
    }

    private Object ingredientJson(Ingredient ingredient) {
        return map("id", ingredient.id, "name", ingredient.name, "units", each(ingredient.unitIds, id -> unitJson(unit(id))));
    }

    private Object unitJson(Unit unit) {
        return map("id", unit.id, "name", unit.name, "shortcut", unit.shortcut);
    }

    /** The amount in unit "to", or NaN when the units are of different kinds. */
    private double convert(double amount, int from, int to) {
        Unit a = unit(from);
        Unit b = unit(to);
        if (a == b) {
            return amount;
        }
        return a.kind != null && a.kind.equals(b.kind) ? round(amount * a.factor / b.factor) : Double.NaN;
    }

    private User user(int id) {
        User user = find(data.users, id);
        if (user == null) {
            throw new Fail(404, "no such user");
        }
        return user;
    }

    private User userByEmail(String email) {
        for (User user : data.users) {
            if (email != null && user.email.equalsIgnoreCase(email.trim())) {
                return user;
            }
        }
        return null;
    }

    private Language languageByCode(String code) {
        for (Language language : data.languages) {
            if (language.lang.equals(code)) {
                return language;
            }
        }
        return null;
    }

    private Ingredient ingredient(int id) {
        return found(find(data.ingredients, id), "ingredient");
    }

    private Unit unit(int id) {
        return found(find(data.units, id), "unit");
    }

    private Category category(int id) {
        return found(find(data.categories, id), "category");
    }

    private Menu menu(int id) {
        return found(find(data.stockMenus, id), "stock menu");
    }

    private static <T> T found(T item, String what) {
        if (item == null) {
            throw new Fail(404, "no such " + what);
        }
        return item;
    }

    /** The element with this id field, or null. */
    private static <T> T find(List<T> items, int id) {
        for (T item : items) {
            try {
                if (item.getClass().getDeclaredField("id").getInt(item) == id) {
                    return item;
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- images

    private String keepImage(Part file) {
        String name = file.filename == null ? "" : file.filename;
        int dot = name.lastIndexOf('.');
        String extension = dot < 0 ? ".png" : name.substring(dot).toLowerCase().replaceAll("[^.a-z0-9]", "");
        String key = UUID.randomUUID() + extension;
        images.put(key, file.content);
        return key;
    }

    private String imageUrl(String image) {
        return image == null ? null : baseUrl() + "/images/" + image;
    }

    private String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    private static String contentType(String name) {
        return name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                : name.endsWith(".webp") ? "image/webp" : name.endsWith(".gif") ? "image/gif" : "image/png";
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static <T> List<Object> each(List<T> items, java.util.function.Function<T, Object> mapper) {
        List<Object> list = new ArrayList<>();
        for (T item : items) {
            list.add(mapper.apply(item));
        }
        return list;
    }

    private Object recipePage(List<Recipe> recipes, int page) {
        return page(each(recipes, this::preview), page, "recipes", "totalPage");
    }

    /** One 0-based page; countKey carries the number of pages. */
    private static Object page(List<Object> items, int page, String listKey, String countKey) {
        int from = Math.min(Math.max(page, 0) * PAGE_SIZE, items.size());
        return map(listKey, items.subList(from, Math.min(from + PAGE_SIZE, items.size())),
                "itemPerPage", PAGE_SIZE, "page", page, countKey, pages(items.size()));
    }

    private static int pages(int count) {
        return (count + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    private static String number(double amount) {
        return new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static double round(double amount) {
        return Math.round(amount * 1000) / 1000.0;
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void on(String method, String path, boolean signedIn, Handler handler) {
        String regex = Pattern.quote(path).replace("{id}", "\\E(\\d+)\\Q").replace("{s}", "\\E([^/]+)\\Q");
        routes.add(new Route(method, Pattern.compile(regex), signedIn, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        Object out;
        try {
            out = dispatch(exchange);
        } catch (Fail fail) {
            code = fail.code;
            out = map("error", fail.getMessage());
        } catch (JsonParseException | IllegalArgumentException e) {
            code = 400;
            out = map("error", "bad request: " + e.getMessage());
        } catch (RuntimeException e) {
            code = 500;
            out = map("error", String.valueOf(e));
        }
        byte[] bytes;
        String type;
        if (out instanceof Raw) {
            type = ((Raw) out).type;
            bytes = ((Raw) out).content;
        } else {
            type = "application/json; charset=utf-8";
            bytes = (out == null ? "{}" : GSON.toJson(out)).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(bytes);
        }
    }

    private Object dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        byte[] body = readAll(exchange.getRequestBody());
        boolean pathKnown = false;
        synchronized (this) {
            for (Route route : routes) {
                Matcher matcher = route.pattern.matcher(path);
                if (!matcher.matches()) {
                    continue;
                }
                pathKnown = true;
                if (!route.method.equals(exchange.getRequestMethod())) {
                    continue;
                }
                Req req = new Req(exchange, matcher, body);
                Integer userId = tokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("authorization")).trim());
                req.user = userId == null ? null : find(data.users, userId);
                if (route.signedIn && req.user == null) {
                    throw new Fail(401, "sign-in required");
                }
                return route.handler.handle(req);
            }
        }
        throw new Fail(pathKnown ? 405 : 404, "no route for " + exchange.getRequestMethod() + " " + path);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private interface Handler {
        Object handle(Req request) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean signedIn;
        final Handler handler;

        Route(String method, Pattern pattern, boolean signedIn, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.signedIn = signedIn;
            this.handler = handler;
        }
    }

    /** An answer with an HTTP error code. */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class Raw {
        final String type;
        final byte[] content;

        Raw(String type, byte[] content) {
            this.type = type;
            this.content = content;
        }
    }

    private static final class Part {
        final String filename;
        final byte[] content;

        Part(String filename, byte[] content) {
            this.filename = filename;
            this.content = content;
        }

        <T> T json(Class<T> type) {
            T value = GSON.fromJson(new String(content, StandardCharsets.UTF_8), type);
            if (value == null) {
                throw new Fail(400, "empty request part");
            }
            return value;
        }
    }

    /** One request: path parameters, query, body and the signed-in user (null for guests). */
    private static final class Req {
        private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
        private static final Pattern NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"");
        private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

        final HttpExchange exchange;
        final Matcher matcher;
        final byte[] body;
        User user;

        Req(HttpExchange exchange, Matcher matcher, byte[] body) {
            this.exchange = exchange;
            this.matcher = matcher;
            this.body = body;
        }

        String param(int index) {
            return decode(matcher.group(index + 1));
        }

        int id(int index) {
            return Integer.parseInt(matcher.group(index + 1));
        }

        String query(String name) {
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] keyValue = pair.split("=", 2);
                if (decode(keyValue[0]).equals(name)) {
                    return keyValue.length > 1 ? decode(keyValue[1]) : "";
                }
            }
            return null;
        }

        int intQuery(String name) {
            String value = query(name);
            if (value == null) {
                throw new Fail(400, name + " is required");
            }
            return Integer.parseInt(value);
        }

        int page() {
            return query("page") == null ? 0 : intQuery("page");
        }

        <T> T body(Class<T> type) {
            T value = GSON.fromJson(new String(body, StandardCharsets.UTF_8), type);
            if (value == null) {
                throw new Fail(400, "body required");
            }
            return value;
        }

        /** The form-data parts by name; bytes are kept as sent. */
        Map<String, Part> multipart() {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Matcher boundary = BOUNDARY.matcher(type == null ? "" : type);
            if (!boundary.find()) {
                throw new Fail(400, "multipart body expected");
            }
            String all = new String(body, StandardCharsets.ISO_8859_1);
            Map<String, Part> parts = new HashMap<>();
            for (String chunk : all.split(Pattern.quote("--" + boundary.group(1)))) {
                int split = chunk.indexOf("\r\n\r\n");
                Matcher name = NAME.matcher(split < 0 ? "" : chunk.substring(0, split));
                if (!name.find()) {
                    continue;
                }
                Matcher filename = FILENAME.matcher(chunk.substring(0, split));
                String content = chunk.substring(split + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                parts.put(name.group(1), new Part(filename.find() ? filename.group(1) : null,
                        content.getBytes(StandardCharsets.ISO_8859_1)));
            }
            if (!parts.containsKey("request")) {
                throw new Fail(400, "request part missing");
            }
            return parts;
        }

        private static String decode(String text) {
            try {
                return URLDecoder.decode(text, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
