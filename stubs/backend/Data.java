package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The in-memory state of {@link BackendServer}: read from data.json, then changed by the requests.
 * Field names are the data file's keys.
 */
final class Data {

    List<Language> languages = new ArrayList<>();
    List<Unit> units = new ArrayList<>();
    List<Category> categories = new ArrayList<>();
    List<Menu> stockMenus = new ArrayList<>();
    List<Ingredient> ingredients = new ArrayList<>();
    String agreement;
    JsonObject application;
    List<User> users = new ArrayList<>();
    List<Recipe> recipes = new ArrayList<>();

    static final class Language {
        int id;
        String lang;
        String name;
    }

    /** kind and factor convert amounts: units of one kind convert through factor (e.g. kg = 1000 g). */
    static final class Unit {
        int id;
        String name;
        String shortcut;
        String kind;
        double factor = 1;
    }

    static final class Category {
        int id;
        int parentId;
        String name;
        boolean categoryView;
        boolean recipeView;
    }

    static final class Menu {
        int id;
        String name;
    }

    static final class Ingredient {
        int id;
        String name;
        int menuId;
        List<Integer> unitIds = new ArrayList<>();
    }

    static final class Settings {
        int id;
        int languageId;
        boolean addShoppingListWhenDecrease;
        boolean mailNotification = true;
        boolean newRecipeNotification = true;
        boolean recipeSuggestionNotification = true;
        int recipeMatchRate = 80;
    }

    /** Body of PUT /settings: the settings plus the flag that decides whether languageId counts. */
    static final class SettingsUpdate {
        boolean addShoppingListWhenDecrease;
        boolean languageChanged;
        int languageId;
        boolean mailNotification;
        boolean newRecipeNotification;
        boolean recipeSuggestionNotification;
        int recipeMatchRate = 80;
    }

    static final class User {
        int id;
        String email;
        String password;
        /** Sent by forget-password; signing in with it forces a password update. */
        String temporaryPassword;
        String fullName;
        String image;
        String lang;
        boolean updatePassword;
        List<String> privileges = new ArrayList<>();
        Settings settings;
        Set<Integer> following = new LinkedHashSet<>();
        Set<Integer> bookmarks = new LinkedHashSet<>();
        List<Stock> stocks = new ArrayList<>();
        List<CartItem> cart = new ArrayList<>();
    }

    static final class Stock {
        int id;
        int ingredientId;
        int unitId;
        double amount;
    }

    static final class CartItem {
        int id;
        int ingredientId;
    }

    static final class Recipe {
        int id;
        int creatorId;
        int categoryId;
        int status;
        int calorie;
        int defaultLangId;
        int servings;
        int servingType = 1;
        String name;
        String image;
        List<Line> ingredients = new ArrayList<>();
        List<Direction> directions = new ArrayList<>();
        /** user id -> stars given by that user. */
        Map<Integer, Integer> ratings = new LinkedHashMap<>();
    }

    /** A recipe's ingredient line; also the shape of the save/update request's lines. */
    static final class Line {
        int id;
        int ingredientId;
        int unitId;
        int order;
        double amount;
    }

    /** A recipe's direction; also the shape of the save/update request's directions. */
    static final class Direction {
        int id;
        int order;
        int duration;
        boolean cook;
        String direction;
    }

    /** The "request" part of a recipe save (id 0) or update; its "file" key is ignored. */
    static final class RecipeRequest {
        int id;
        int defaultLangId;
        String name;
        int servings;
        int servingType = 1;
        boolean imageChanged;
        List<Line> ingredients = new ArrayList<>();
        List<Direction> directions = new ArrayList<>();
    }

    /** Bodies of the small requests, one class with every key they use. */
    static final class Request {
        String username;
        String email;
        String password;
        String fullName;
        String deviceLang;
        String deviceId;
        String deviceName;
        int id;
        int ingredientId;
        int unitId;
        double amount;
        int star;
        boolean stared;
        boolean reduceStock;
        boolean imageChanged;
        boolean passwordChanged;
        List<Integer> ingredientIds = new ArrayList<>();
    }
}
