/*
 * Holds a configured Retrofit instance and hands out API interface proxies from it, caching one
 * client for token-authenticated calls and one for calls made without a token. Callers go through
 * the synchronized static getters, which build a client on first use or whenever
 * forceInstanceUpdate is true. Each constructor runs a build method or takes a Retrofit, storing
 * it in the retrofit field. Every get...Api method then creates its proxy from whatever Retrofit
 * that field holds at the time.
 */
package app.evrinor.incase.networking;

import android.os.Build;

import app.evrinor.incase.apimodel.Updates.QuestionValue;
import app.evrinor.incase.networking.GsonTypeConverters.QuestionValueTypeConverter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class IncaseApiClient {
    /**
     * These are the clients cached by the static getters; the public constructors can still create
     * further instances that are not stored here.
     */
    private static IncaseApiClient anonymousInstance = null;
    private static IncaseApiClient authorizedInstance = null;

    private Retrofit retrofit;

    /**
     * This constructor is used only by getAnonymousInstance. It builds with buildRetrofit, so
     * anonymous requests carry the device headers but no Authorization header.
     */
    private IncaseApiClient() {
        buildRetrofit();
    }

    public IncaseApiClient(String tokenString) {
        buildAuthorizedRetrofit(tokenString);
    }

    /**
     * Inside this constructor the given client is written to authorizedInstance. When it is called
     * from getAuthorizedInstance, the new instance overwrites that right after, so the cached
     * client is the one wrapping the supplied Retrofit.
     */
    public IncaseApiClient(Retrofit retrofit, IncaseApiClient incaseApiClientMock) {
        this.retrofit = retrofit;
        authorizedInstance = incaseApiClientMock;
    }

    public static synchronized IncaseApiClient getAuthorizedInstance(Retrofit retrofit, IncaseApiClient incaseApiClientMock) {
        if (authorizedInstance == null) {
            authorizedInstance = new IncaseApiClient(retrofit, incaseApiClientMock);
        }
        return authorizedInstance;
    }

    /**
     * The token is captured by the request interceptor when the client is built. After the token
     * changes, callers must pass forceInstanceUpdate as true, or the cached client keeps sending
     * the old token.
     */
    public static synchronized IncaseApiClient getAuthorizedInstance(String tokenString, boolean forceInstanceUpdate) {
        if (authorizedInstance == null || forceInstanceUpdate) {
            authorizedInstance = new IncaseApiClient(tokenString);
        }
        return authorizedInstance;
    }

    public static synchronized IncaseApiClient getAnonymousInstance(boolean forceInstanceUpdate) {
        if (anonymousInstance == null || forceInstanceUpdate) {
            anonymousInstance = new IncaseApiClient();
        }
        return anonymousInstance;
    }

    /**
     * Each call replaces the retrofit field, so API proxies obtained earlier keep using the
     * previous Retrofit and its token.
     */
    public Retrofit buildAuthorizedRetrofit(String tokenString) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(1, TimeUnit.MINUTES);
        httpClient.readTimeout(1, TimeUnit.MINUTES);
        httpClient.writeTimeout(1, TimeUnit.MINUTES);
        // Every request gets the bearer token plus device, OS and app version headers. addHeader
        // appends, so a header already set on the request is sent twice rather than replaced.
        httpClient.addInterceptor(chain -> {
            Request original = chain.request();
            Request request = original.newBuilder()
                    .addHeader("Authorization", "Bearer " + tokenString)
                    .addHeader("Device", "Android")
                    .addHeader("OSSDKVersion", String.valueOf(Build.VERSION.SDK_INT))
                    .addHeader("OSVersionRelease", String.valueOf(Build.VERSION.RELEASE))
                    .addHeader("Model", Build.MODEL)
                    .addHeader("AppVersion", "1.14.0-production")
                    .build();
            return chain.proceed(request);
        });

        // With setVersion(1.0), Gson skips fields whose @Since version is above 1.0.
        // serializeNulls writes null fields as JSON null instead of dropping them, so request
        // bodies include cleared values, and QuestionValue goes through its own converter.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(QuestionValue.class, new QuestionValueTypeConverter())
                .setPrettyPrinting()
                .setVersion(1.0)
                .serializeNulls()
                .create();

        this.retrofit = new Retrofit.Builder()
                .baseUrl(NetworkConfiguration.INCASE_API_BASEURL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient.build())
                .build();

        return this.retrofit;
    }

    /**
     * Unlike the other builders, it adds no header interceptor and uses a default Gson without the
     * QuestionValue converter.
     */
    public Retrofit buildAnonymousRetrofit() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(1, TimeUnit.MINUTES);
        httpClient.readTimeout(1, TimeUnit.MINUTES);
        httpClient.writeTimeout(1, TimeUnit.MINUTES);

        this.retrofit = new Retrofit.Builder()
                .baseUrl(NetworkConfiguration.INCASE_API_BASEURL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

        return this.retrofit;
    }

    public Retrofit buildRetrofit() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(1, TimeUnit.MINUTES);
        httpClient.readTimeout(1, TimeUnit.MINUTES);
        httpClient.writeTimeout(1, TimeUnit.MINUTES);
        httpClient.addInterceptor(chain -> {
            Request original = chain.request();
            Request request = original.newBuilder()
                    .addHeader("Device", "Android")
                    .addHeader("OSSDKVersion", String.valueOf(Build.VERSION.SDK_INT))
                    .addHeader("OSVersionRelease", String.valueOf(Build.VERSION.RELEASE))
                    .addHeader("Model", Build.MODEL)
                    .addHeader("AppVersion", "1.14.0-production")
                    .build();
            return chain.proceed(request);
        });
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(QuestionValue.class, new QuestionValueTypeConverter())
                .setPrettyPrinting()
                .setVersion(1.0)
                .serializeNulls()
                .create();

        this.retrofit = new Retrofit.Builder()
                .baseUrl(NetworkConfiguration.INCASE_API_BASEURL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient.build())
                .build();

        return this.retrofit;
    }

    /**
     * Each getter creates a new proxy from the Retrofit held at that moment, so the result
     * reflects the last build method run on this instance.
     */
    public CaseUpdatesApi getCaseUpdatesApi() {
        return retrofit.create(CaseUpdatesApi.class);
    }

    public UsersApi getUsersApi() {
        return retrofit.create(UsersApi.class);
    }

    public DocumentsApi getDocumentsApi() {
        return retrofit.create(DocumentsApi.class);
    }

    public AttachmentsApi getAttachmentsApi() {
        return retrofit.create(AttachmentsApi.class);
    }

    public DevicesApi getDevicesApi() {
        return retrofit.create(DevicesApi.class);
    }

    public CaseProcessApi getCaseProcessApi() {
        return retrofit.create(CaseProcessApi.class);
    }

    public QuestionnaireApi getQuestionnnaireApi() {
        return retrofit.create(QuestionnaireApi.class);
    }

    public MessageApi getMessagingApi() {
        return retrofit.create(MessageApi.class);
    }

    public AddressLookupApi getAddressLookupApi() { return retrofit.create(AddressLookupApi.class); }

    public OrganisationApi getOrganisationApi() { return retrofit.create(OrganisationApi.class);}

    public IdCheckApi getIdCheckApi() { return retrofit.create(IdCheckApi.class);}

    public OTPApi getOTPApi() { return retrofit.create(OTPApi.class);}

    public WitnessApi getWitnessApi() {return retrofit.create(WitnessApi.class);}

    public VideoCallApi getVideoCallApi() { return retrofit.create(VideoCallApi.class); }
}
