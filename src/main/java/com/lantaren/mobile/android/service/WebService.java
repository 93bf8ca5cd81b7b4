/*
 * Builds one Retrofit client lazily and returns a cached API proxy for each service interface.
 * Each proxy is created on first request and then reused. Every call goes through an interceptor
 * that adds headers from FriseStore, then through a BASIC-level logging interceptor. Requests use
 * 60-second connect and read timeouts and a lenient Gson converter on
 * WebServiceConstants.BASE_API_URL. All state is static, so every caller of getInstance() shares
 * the same client and proxies.
 */
package com.lantaren.mobile.android.service;

import com.lantaren.mobile.android.service.api.IAuthorizationService;
import com.lantaren.mobile.android.service.api.ICategoryService;
import com.lantaren.mobile.android.service.api.IExtraService;
import com.lantaren.mobile.android.service.api.IIngredientService;
import com.lantaren.mobile.android.service.api.ILanguageService;
import com.lantaren.mobile.android.service.api.IRecipeExtraService;
import com.lantaren.mobile.android.service.api.IRecipeService;
import com.lantaren.mobile.android.service.api.ISettingsService;
import com.lantaren.mobile.android.service.api.IShoppingService;
import com.lantaren.mobile.android.service.api.IStockService;
import com.lantaren.mobile.android.service.api.ITimelineService;
import com.lantaren.mobile.android.service.api.IUnitService;
import com.lantaren.mobile.android.service.api.IUserService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WebService {
    /**
     * Created once in the static block when the class loads, so getInstance() never returns null.
     */
    private static WebService instance;
    /**
     * Stays null until the first getRetrofit() call. After that, every proxy is built from this
     * same instance.
     */
    private static Retrofit retrofit;

    /**
     * These hold one proxy per interface. A field is filled by its getter on first use.
     */
    private static IAuthorizationService authorizationService;
    private static ICategoryService categoryServiceV1;
    private static IExtraService extraService;
    private static IIngredientService ingredientService;
    private static ILanguageService languageService;
    private static IRecipeExtraService recipeExtraService;
    private static IRecipeService recipeServiceV1;
    private static ISettingsService settingService;
    private static IShoppingService shoppingService;
    private static IStockService stockService;
    private static ITimelineService timelineService;
    private static IUnitService unitService;
    private static IUserService userService;

    static {
        instance = new WebService();
    }

    /**
     * Returns the cached client when it exists. Otherwise it builds Gson, OkHttp and Retrofit once
     * and stores the result.
     */
    private Retrofit getRetrofit() {
        if (retrofit != null) return retrofit;
        // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names
        // or single-quoted strings.
        Gson gson = new GsonBuilder().setLenient().create();

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // set your desired log level
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Interceptors run in the order they are added, so the logger sees the request after the
        // custom headers are on it. The write timeout stays at OkHttp's 10-second default.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(requestInterceptor())
                .addInterceptor(loggingInterceptor)

                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(WebServiceConstants.BASE_API_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        return retrofit;
    }

    private Interceptor requestInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request original = chain.request();
                // Values are read from FriseStore on each request, not when the client is built,
                // so later changes apply to the next call. addHeader appends rather than replaces,
                // so a header already on the original request is sent twice.
                Request.Builder builder = original.newBuilder()
                        .addHeader(ProjectConstant.HEADER_IP, FriseStore.IP)
                        .addHeader(ProjectConstant.HEADER_SITE, FriseStore.SITE)
                        .addHeader(ProjectConstant.HEADER_LANGUAGE, FriseStore.LANG)
                        .addHeader(ProjectConstant.HEADER_DEVICE_ID, FriseStore.DEVICE_ID)
                        .addHeader(ProjectConstant.HEADER_APP_VERSION, "1.0")
                        .addHeader(ProjectConstant.HEADER_OS, "ANDROID")
                        .addHeader(ProjectConstant.HEADER_TIMESTAMP, Long.toString(new Date().getTime()));

                // A token that is null, empty or only spaces is left out, so those requests carry
                // no authorization header.
                if (!StringUtils.isNullOrEmpty(FriseStore.TOKEN))
                    builder.addHeader(ProjectConstant.HEADER_AUTHORIZATION, FriseStore.TOKEN);

                // Passes the rebuilt request down the chain, first to the logging interceptor and
                // then to the network.
                return chain.proceed(builder.build());
            }
        };
    }

    public static WebService getInstance() {
        return instance;
    }

    /**
     * Every getter follows the same pattern. The first call creates the proxy through
     * getRetrofit(), which may also build the client, and later calls return the stored proxy.
     */
    public IAuthorizationService getAuthorizationService(){
        if( authorizationService == null ) {
            authorizationService = getRetrofit().create(IAuthorizationService.class);
        }
        return authorizationService;
    }

    public ICategoryService getCategoryServiceV1() {
        if (categoryServiceV1 == null) {
            categoryServiceV1 = getRetrofit().create(ICategoryService.class);
        }
        return categoryServiceV1;
    }

    public IExtraService getExtraService() {
        if (extraService == null) {
            extraService = getRetrofit().create(IExtraService.class);
        }
        return extraService;
    }
    
    public IIngredientService getIngredientService() {
        if (ingredientService == null) {
            ingredientService = getRetrofit().create(IIngredientService.class);
        }
        return ingredientService;
    }
    
        public ILanguageService getLanguageService() {
            if (languageService == null) {
                languageService = getRetrofit().create(ILanguageService.class);
            }
            return languageService;
    }
    
        public IRecipeExtraService getRecipeExtraService() {
            if (recipeExtraService == null) {
                recipeExtraService = getRetrofit().create(IRecipeExtraService.class);
            }
            return recipeExtraService;
    }
    
        public IRecipeService getRecipeServiceV1() {
            if (recipeServiceV1 == null) {
                recipeServiceV1 = getRetrofit().create(IRecipeService.class);
            }
            return recipeServiceV1;
    }
    
        public ISettingsService getSettingService() {
            if (settingService == null) {
                settingService = getRetrofit().create(ISettingsService.class);
            }
            return settingService;
    }
    
        public IShoppingService getShoppingService() {
            if (shoppingService == null) {
                shoppingService = getRetrofit().create(IShoppingService.class);
            }
            return shoppingService;
    }
    
        public IStockService getStockService() {
            if (stockService == null) {
                stockService = getRetrofit().create(IStockService.class);
            }
            return stockService;
    }
    
        public ITimelineService getTimelineService() {
            if (timelineService == null) {
                timelineService = getRetrofit().create(ITimelineService.class);
            }
            return timelineService;
    }
    
        public IUnitService getUnitService() {
            if (unitService == null) {
                unitService = getRetrofit().create(IUnitService.class);
            }
            return unitService;
    }
    
        /**
         * Like the getters above, this proxy uses the one shared OkHttpClient. Its calls get the
         * same headers, timeouts and logging.
         */
        public IUserService getUserService() {
            if (userService == null) {
                userService = getRetrofit().create(IUserService.class);
            }
            return userService;
    }
}
