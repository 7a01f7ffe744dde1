/*
 * Shows contact details and a map for the organisation of the selected case. onCreate reads
 * SELECTED_CASE_ID and loads the case's information and organisation on a single-thread executor.
 * It blocks until that work ends, so organisation and phoneNumber are normally set before the map
 * callback and button handlers read them. The map marker and navigate button use the
 * organisation's coordinates, or fixed fallback coordinates when there is none. The call button
 * logs a call-us request to the API without waiting, then opens the dialer. Each activity
 * lifecycle callback is forwarded to the MapView.
 */
package app.evrinor.incase;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.databinding.ActivityContactUsBinding;
import app.evrinor.incase.networking.IncaseApiClient;
import app.evrinor.incase.networking.UsersApi;
import app.evrinor.incase.roommodel.Information;
import app.evrinor.incase.roommodel.Organisation;
import app.evrinor.incase.utilities.TextViewHtmlUtils;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.JsonObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUsActivity extends AppCompatActivity implements OnMapReadyCallback {

    private ActivityContactUsBinding binding;
    /**
     * Nests the MapView's own saved state inside the activity's saved-state bundle.
     */
    private static final String MAP_VIEW_BUNDLE_KEY="MapViewBundleKey";
    private Organisation organisation;
    private String phoneNumber;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContactUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle mapViewBundle = null;
        if(savedInstanceState!=null){
            mapViewBundle=savedInstanceState.getBundle(MAP_VIEW_BUNDLE_KEY);
        }

        initToolbar();

        // The MapView needs onCreate with its restored bundle before getMapAsync is called.
        binding.mapView.onCreate(mapViewBundle);
        binding.mapView.getMapAsync((OnMapReadyCallback) this);

        // Falls back to 0 when no case has been selected.
        long selectedCaseId = getSharedPreferences(getString(R.string.preference_file_key),MODE_PRIVATE).getLong("SELECTED_CASE_ID", 0);
        AppDatabase db = AppDatabase.getDatabase(this);
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(()->{
            Information information = db.informationDao().getSyncInformationForCase(selectedCaseId);
            organisation = db.informationDao().getSyncOrganisationForCase(selectedCaseId);
            if(organisation!=null) {
                phoneNumber = organisation.getTelephone();
                binding.contactUsTitle.setText(organisation.getName());
            }else{
                // Without an organisation the dialer opens with no number.
                phoneNumber = "";
            }
            // Contact text is rendered as HTML only when information exists for the case.
            if(information!=null)TextViewHtmlUtils.setTextViewHTML(binding.contactUsText, information.getContactUs(), this);
        });
        executorService.shutdown();
        // Waits indefinitely for the queries; an interrupt is swallowed, which can leave
        // organisation null.
        try {
            executorService.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
        } catch (InterruptedException e) {
            // skip
        }

        binding.callUsButton.setOnClickListener(view -> {
            if(organisation!=null) {
                // If no token is stored, the literal "DEFAULT!!!" is sent as the token.
                UsersApi usersApi = IncaseApiClient.getAuthorizedInstance(getSharedPreferences(getString(R.string.preference_file_key), MODE_PRIVATE).getString("LOGIN_TOKEN", "DEFAULT!!!"), false).getUsersApi();
                JsonObject requestBody = new JsonObject();
                requestBody.addProperty("organisation_id", organisation.getId());
                // Both callbacks ignore the outcome, and the dialer below opens without waiting
                // for the request.
                usersApi.createCallUs(requestBody).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // do nothing
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // never mind
                    }
                });
            }
            // Runs whether or not the API call was made, e.g. "tel" with an empty phoneNumber when
            // organisation is null.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel",phoneNumber, null)));

        });

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Reuses an existing nested bundle or creates and registers one before the MapView writes
        // into it.
        Bundle mapViewBundle = outState.getBundle(MAP_VIEW_BUNDLE_KEY);
        if(mapViewBundle==null){
            mapViewBundle=new Bundle();
            outState.putBundle(MAP_VIEW_BUNDLE_KEY,mapViewBundle);
        }

        binding.mapView.onSaveInstanceState(mapViewBundle);
    }

    @Override
    public void onLowMemory(){
        super.onLowMemory();
        binding.mapView.onLowMemory();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Zoom can never go below level 12, wider views are blocked.
        googleMap.setMinZoomPreference(12f);
        String title = "";
        // These coordinates and the empty title are used only when no organisation was loaded.
        double longitude = -2.2927026;
        double latitude = 53.4604123;
        if(organisation!=null) {
            title=organisation.getName();
             longitude = organisation.getLongitude();
             latitude = organisation.getLatitude();
        }
        LatLng location = new LatLng(latitude, longitude);
        googleMap.addMarker(new MarkerOptions().position(location).title(title));
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(location));
        // Copies into effectively final locals so the click lambda can capture them.
        double finalLatitude = latitude;
        double finalLongitude1 = longitude;
        String finalTitle = title;
        binding.navigateButton.setOnClickListener(view -> {
            // Builds a query URI such as "geo:0,0?q=53.46,-2.29 (Name)", which places the pin by
            // coordinates and label.
            String uri = "geo:0,0?q=" + finalLatitude + "," + finalLongitude1 + " (" + finalTitle + ")";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            try {
                startActivity(intent);
            } catch (Exception e){
                Toast.makeText(this, "Navigation application is not installed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initToolbar(){
        setSupportActionBar(binding.contactUsToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Tints the back arrow with the navbar heading colour.
        binding.contactUsToolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.navbar_heading), PorterDuff.Mode.SRC_ATOP);
        binding.contactUsToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
        MyApplication.getInstance().trackScreenView("contact_us");
    }

    @Override
    protected void onStart() {
        super.onStart();
        binding.mapView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.mapView.onStop();
    }

    @Override
    protected void onPause(){
        // The MapView is paused and destroyed before the superclass call, but started and resumed
        // after it.
        binding.mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        binding.mapView.onDestroy();
        super.onDestroy();
    }
}
