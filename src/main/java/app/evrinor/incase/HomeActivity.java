/*
 * Hosts the signed-in home screen. A three-tab bottom bar swaps home, message and process
 * fragments into the single R.id.home_fragment container. A hidden bottom sheet works as a menu:
 * it jumps to tabs, opens information screens, changes the password, logs out, toggles a
 * fingerprint preference and switches case. onCreate binds views, builds tabs and fragments, wires
 * the sheet items, shows a fresh HomeFragment, starts LiveData badge observers for the case stored
 * under SELECTED_CASE_ID and starts a background refresh. onStart checks the intent for a
 * notification request code; when present, a worker thread refreshes data, may rewrite
 * SELECTED_CASE_ID, re-runs the badge observers and routes by update type, with
 * R.string.preference_file_key as the shared state.
 */
package app.evrinor.incase;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.evrinor.incase.database.AppDatabase;
import app.evrinor.incase.databinding.ActivityMainBinding;
import app.evrinor.incase.databinding.BottomSheetBinding;
import app.evrinor.incase.repositories.DeskDrawer;
import app.evrinor.incase.repositories.Messaging;
import app.evrinor.incase.repositories.Processes;
import app.evrinor.incase.roommodel.CaseUpdate;
import app.evrinor.incase.roommodel.Message;
import app.evrinor.incase.roommodel.Questionnaires;
import app.evrinor.incase.roommodel.Steps;
import app.evrinor.incase.utilities.ChangePasswordDialog;
import app.evrinor.incase.utilities.DialogUtils;
import app.evrinor.incase.utilities.OrgIdentifier;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.readystatesoftware.viewbadger.BadgeView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Listens for tab selection from the AHBottomNavigation bar and receives HomeMessageFragment's
 * interaction callback, whose handler here has an empty body.
 */
public class HomeActivity extends AppCompatActivity implements AHBottomNavigation.OnTabSelectedListener,
        HomeMessageFragment.OnHomeMessageFragmentInteractionListener
{

    private static final String TAG = "HomeActivity";
    /**
     * Window in milliseconds for the second back press that exits. A second press 1500 ms after
     * the first exits; one 2500 ms after only shows the toast again.
     */
    private static final int TIME_INTERVAL = 2000;
    
    private ActivityMainBinding binding;
    private FirebaseAnalytics mFirebaseAnalytics;
    
    /**
     * Update id taken from a notification's "id" extra. It stays 0 until handleNotificationIntent
     * parses that extra or reads a questionnaire's update id.
     */
    private long longId = 0;
    /**
     * Case whose data the worker threads refresh. It is read from SELECTED_CASE_ID and replaced by
     * a notification update's case id, and it is written off the UI thread.
     */
    private long caseId;
    /**
     * Raw "id" extra of the notification being handled; it is null when the extra is missing.
     */
    private String updateId;
    /**
     * Notification kind that chooses the routing branch in handleNotificationIntent; when it is
     * null, no routing happens.
     */
    private String updateType;
    /**
     * Loaded on the worker thread for a "process" notification, then read inside a UI-thread
     * runnable to find the process tab page.
     */
    private List<app.evrinor.incase.roommodel.Process> processList = null;
    /**
     * Update row looked up by longId; when it is non-null, its case id becomes the selected case.
     */
    private CaseUpdate caseUpdate;
    private JSONObject jsonObject = new JSONObject();
    
    AHBottomNavigation bottomNavigation;
    /**
     * The three tab fragments are created once per activity instance in initFragments, and
     * onTabSelected reuses them on every tab switch.
     */
    private HomeMessageFragment homeMessageFragment;
    private HomeProcessFragment homeProcessFragment;
    private HomeFragment homeFragment;
    
    /**
     * Controls the menu sheet; it starts HIDDEN, and the state callback, back handling and touch
     * dispatch all read or set it.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private LinearLayout bottomSheetLayout;
    /**
     * Overlay shown behind the open sheet; the sheet callback toggles it opposite to the bottom
     * bar.
     */
    LinearLayout bottomSheetDisableBackground;
    
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * never exits.
     */
    private long mBackPressed;
    /**
     * Progress dialog of the most recent data refresh; onDestroy dismisses it if it is still
     * showing.
     */
    private Dialog dialog = null;
    /**
     * The LiveData sources being observed for badges. They are kept so that a later call can
     * detach them before observing another case.
     */
    private final List<LiveData<?>> badgeLiveDataList = new ArrayList<>();
    /**
     * The three badge views are created lazily on the first badge setup and reused afterwards.
     */
    private BadgeView todoBadge;
    private BadgeView inboxBadge;
    private BadgeView processBadge;
    
    //Get references to active menu buttons
    LinearLayout menuInboxButton;
    LinearLayout menuTodoButton;
    LinearLayout menuSendDocumentButton;
    LinearLayout menuProcessButton;
    LinearLayout menuChangePasswordButton;
    LinearLayout menuLogoutButton;
    /**
     * Row and switch that mirror the IS_FINGERPRINT_ENABLED preference; the row is only visible
     * when fingerprint hardware is detected.
     */
    LinearLayout menuEnableFingerprintButton;
    Switch enableFingerprintSwitch;
    /**
     * Visible only while the cases LiveData holds more than one case; its click listener is
     * attached by that observer.
     */
    LinearLayout menuSwitchCaseButton;
    
    //Get references to bottom sheet menu information buttons
    LinearLayout bottomSheetAboutUs;
    LinearLayout bottomSheetTermsAndConditions;
    LinearLayout bottomSheetLicenses;
    LinearLayout bottomSheetFindUs;
    LinearLayout bottomSheetAboutInCase;
    LinearLayout bottomSheetPrivacyPolicy;
    /**
     * Scrolled back to the top by getBottomSheetBehavior before callers use the sheet.
     */
    NestedScrollView bottomSheetScrollView;
    TextView versionNameTv;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        binding = ActivityMainBinding.inflate( getLayoutInflater() );
        setContentView( binding.getRoot() );

        // Must run first, because initBottomNav and BottomSheetBehavior.from below read the fields
        // it fills.
        bindElements();
        initBottomNav();
        initFragments();

        // Assigned before any tab can be selected, since onTabSelected reports each screen through
        // it.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance( this );
        
        // The behavior attaches to the included sheet root. Setting HIDDEN keeps the menu closed
        // until a caller opens it through getBottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from( bottomSheetLayout );
        bottomSheetBehavior.setState( BottomSheetBehavior.STATE_HIDDEN );

        String versionNumberString = "App Version: 1.14.0-production";
        versionNameTv.setText( versionNumberString );

        //add bottom sheet callback to toggle the bottom navigation and background overlay when the menu is open or closed
        bottomSheetBehavior.addBottomSheetCallback( new BottomSheetBehavior.BottomSheetCallback()
        {

            // Lets onSlide reset the sheet's translation on the first slide event only.
            boolean first = true;
            // Records that the sheet reached EXPANDED, so the next settled state that is not
            // expanded restores the bar and removes the overlay.
            boolean lastStateOpen = false;

            @Override
            public void onStateChanged( @NonNull View bottomSheet, int newState )
            {
        
                // Each expansion is tracked as the "hamburger_menu" screen.
                if ( newState == bottomSheetBehavior.STATE_EXPANDED )
                {
                    lastStateOpen = true;
                    MyApplication.getInstance().trackScreenView( "hamburger_menu" );
                }
        
                // Trace of a close: EXPANDED sets the flag and falls to else, hiding the bar.
                // DRAGGING also falls to else. SETTLING matches here, restores the bar and clears
                // the flag. The final HIDDEN then falls to else, and the inner check restores the
                // bar again and tracks home_todo.
                if ( ( newState != bottomSheetBehavior.STATE_EXPANDED )
                            &&
                            ( newState != bottomSheetBehavior.STATE_DRAGGING )
                            &&
                            lastStateOpen )
                {
                    bottomNavigation.setVisibility( View.VISIBLE );
                    bottomSheetDisableBackground.setVisibility( View.GONE );
                    lastStateOpen = false;
                }
                else
                {
                    bottomNavigation.setVisibility( View.GONE );
                    bottomSheetDisableBackground.setVisibility( View.VISIBLE );
            
                    // HIDDEN ends with the bar visible and the overlay gone in both branches. So
                    // the sheet never stays hidden while the bar is gone.
                    if ( newState == bottomSheetBehavior.STATE_HIDDEN )
                    {
                        bottomNavigation.setVisibility( View.VISIBLE );
                        bottomSheetDisableBackground.setVisibility( View.GONE );
                        MyApplication.getInstance().trackScreenView( "home_todo" );
                    }
                }
    
            }
            
            @Override
            public void onSlide( @NonNull View bottomSheet, float slideOffset )
            {
                // Only the very first slide callback zeroes the sheet's translation; later slides
                // leave it as the behavior sets it.
                if ( first )
                {
                    first = false;
                    bottomSheet.setTranslationY( 0 );
                }
            }
            
        } );

        //Hide the About InCase bottom sheet item if an organisation identifier is set
        if ( !OrgIdentifier.ORG_IDENTIFIER.trim().isEmpty() )
        {
            bottomSheetAboutInCase.setVisibility( View.GONE );
        }
        else
        {
            bottomSheetAboutInCase.setVisibility( View.VISIBLE );
        }

        //Add on click listeners for the bottom sheet menu items
        bottomSheetAboutUs.setOnClickListener( v ->
            {
                openInformationActivity( "INFORMATION_ABOUT_US" );
                bottomSheetBehavior.setState( BottomSheetBehavior.STATE_HIDDEN );
            } );

        bottomSheetTermsAndConditions.setOnClickListener( v ->
            {
                openInformationActivity( "INFORMATION_TERMS_AND_CONDITIONS" );
                bottomSheetBehavior.setState( BottomSheetBehavior.STATE_HIDDEN );
            } );

        bottomSheetFindUs.setOnClickListener( v ->
            {
                // The find-us item opens ContactUsActivity directly instead of an information
                // screen.
                startActivity( new Intent( HomeActivity.this, ContactUsActivity.class ) );
                bottomSheetBehavior.setState( BottomSheetBehavior.STATE_HIDDEN );
            } );

        bottomSheetAboutInCase.setOnClickListener( v ->
            {
                openInformationActivity( "INFORMATION_ABOUT_INCASE" );
                bottomSheetBehavior.setState( BottomSheetBehavior.STATE_HIDDEN );
            } );

        bottomSheetPrivacyPolicy.setOnClickListener( v ->
                {
                    openInformationActivity( "INFORMATION_PRIVACY_POLICY" );
                    bottomSheetBehavior.setState( BottomSheetBehavior.STATE_HIDDEN );
                }
        );

        bottomSheetLicenses.setOnClickListener( v ->
            {
                openInformationActivity( "INFORMATION_LICENSES" );
                bottomSheetBehavior.setState( BottomSheetBehavior.STATE_HIDDEN );
            } );
        
        menuTodoButton.setOnClickListener( v ->
            {
                // Sets the bar's selected item and also calls onTabSelected, so the container
                // shows homeFragment.
                bottomNavigation.setCurrentItem( 0 );
                onTabSelected( 0, false );
                bottomSheetBehavior.setState( BottomSheetBehavior.STATE_HIDDEN );
    
                // The replace commit in onTabSelected does not run at once. A worker spins until
                // getVisibleFragment reports a HomeFragment, then posts setPage(0) to the UI
                // thread.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute( () ->
                    {
                        //Loop to check that the home fragment has initialized
                        while ( !( getVisibleFragment() instanceof HomeFragment ) ) {}
                        runOnUiThread( () ->
                            {
                                // Looks the fragment up by container id, so it gets whichever
                                // fragment the container holds when the runnable executes.
                                HomeFragment fragment = ( HomeFragment ) getSupportFragmentManager().findFragmentById( R.id.home_fragment );
                                fragment.setPage( 0 );
                            } );
                    } );
                // shutdown lets the single queued task run to its end and then lets the thread
                // finish.
                executor.shutdown();
            } );
        
        menuInboxButton.setOnClickListener( v ->
            {
                // Same pattern as the to-do item: the bar shows tab 1 and onTabSelected swaps in
                // homeMessageFragment.
                bottomNavigation.setCurrentItem( 1 );
                onTabSelected( 1, false );
                bottomSheetBehavior.setState( BottomSheetBehavior.STATE_HIDDEN );
            } );
        
        menuProcessButton.setOnClickListener( v ->
            {
                bottomNavigation.setCurrentItem( 2 );
                onTabSelected( 2, false );
                bottomSheetBehavior.setState( BottomSheetBehavior.STATE_HIDDEN );
            } );
        
        menuSendDocumentButton.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                // The sheet is hidden first, then the messages tab is selected and its fragment
                // swapped in.
                bottomSheetBehavior.setState( BottomSheetBehavior.STATE_HIDDEN );

                bottomNavigation.setCurrentItem( 1 );
                onTabSelected( 1, false );

                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute( () ->
                    {
                        //Loop until the message fragment is visible, then open its attach document menu
                        while ( true )
                        {
                            Fragment fragment = getVisibleFragment();
                            
                            if ( fragment instanceof HomeMessageFragment )
                            {
                                // The attach menu must be opened on the UI thread, so the call is
                                // posted there and the loop ends.
                                runOnUiThread( () -> ( ( HomeMessageFragment ) fragment ).showAttachDocumentMenu() );
                                break;
                            }
                        }
                    } );
                executor.shutdown();

            }
        } );
        
        menuLogoutButton.setOnClickListener( v ->
            {
        
                // Logout goes through whichever fragment is visible. HomeFragment and
                // HomeMessageFragment are matched by type, and any other case casts the
                // container's fragment to HomeProcessFragment.
                Fragment fragment = getVisibleFragment();

                if ( fragment instanceof HomeFragment )
                {
                    HomeFragment homeFragment = ( HomeFragment ) getSupportFragmentManager().findFragmentById( R.id.home_fragment );
                    homeFragment.logMeOut();
                }
                else if ( fragment instanceof HomeMessageFragment )
                {
                    HomeMessageFragment messageFragment = ( HomeMessageFragment ) getSupportFragmentManager().findFragmentById( R.id.home_fragment );
                    messageFragment.logMeOut();
                }
                else
                {
                    // Reached for the process tab and also when no fragment reports as visible.
                    HomeProcessFragment processFragment = ( HomeProcessFragment ) getSupportFragmentManager().findFragmentById( R.id.home_fragment );
                    processFragment.logMeOut();
                }

                bottomSheetBehavior.setState( BottomSheetBehavior.STATE_HIDDEN );
                // The activity finishes after the fragment's logout call and after the sheet is
                // hidden.
                finish();
            } );

        menuChangePasswordButton.setOnClickListener( v ->
        {

            ChangePasswordDialog changePasswordDialog = new ChangePasswordDialog( HomeActivity.this );
            // A transparent window background leaves only the dialog's own layout visible.
            changePasswordDialog.getWindow().setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );

            changePasswordDialog.show();
            bottomSheetBehavior.setState( BottomSheetBehavior.STATE_HIDDEN );

            // When the dialog closes, screen tracking returns to home_todo.
            changePasswordDialog.setOnDismissListener( dialog ->
                   MyApplication.getInstance().trackScreenView( "home_todo" ) );
        } );

        // The listeners below capture this manager. Hardware detection only controls the row's
        // visibility, while enrolment is checked again on every toggle.
        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from( HomeActivity.this );

        //Only show the enable fingerprint button if the user's device has a fingerprint scanner
        if ( fingerprintManager.isHardwareDetected() )
        {
            menuEnableFingerprintButton.setVisibility( View.VISIBLE );
        }
        else
        {
            menuEnableFingerprintButton.setVisibility( View.GONE );
        }

        // Reads the stored choice, false when absent. It is applied before the listener is
        // attached, so restoring it neither saves nor opens the dialog.
        boolean isFingerprintAlreadyEnabled = this
                .getSharedPreferences( getString( R.string.preference_file_key ), MODE_PRIVATE )
                .getBoolean( "IS_FINGERPRINT_ENABLED", false );

        enableFingerprintSwitch.setChecked( isFingerprintAlreadyEnabled );

        enableFingerprintSwitch.setOnCheckedChangeListener( ( buttonView, isChecked ) ->
            {
                // The option can only be stored when the device has enrolled fingerprints.
                // Otherwise turning it on sends the user to the dialog and forces the switch off.
                if ( fingerprintManager.hasEnrolledFingerprints() )
                {
                    if ( isChecked )
                    {
                        saveEnableFingerprintOption( true );
                    }
                    else
                    {
                        saveEnableFingerprintOption( false );
                    }
                }
                else if ( isChecked )
                {
                    // Forcing the switch off re-enters this listener with isChecked false. With no
                    // enrolled fingerprints that call matches no branch, so nothing is stored.
                    openFingerprintAlertDialogBox();
                    enableFingerprintSwitch.setChecked( false );
                }
            } );

        menuEnableFingerprintButton.setOnClickListener( v ->
            {
                if ( fingerprintManager.hasEnrolledFingerprints() )
                {
                    // Flips the current switch state. setChecked fires the switch listener above,
                    // which stores the same value that is saved on the next line.
                    boolean switchValue = !enableFingerprintSwitch.isChecked();
                    enableFingerprintSwitch.setChecked( switchValue );
                    saveEnableFingerprintOption( switchValue );
                }
                else
                {
                    // Without enrolled fingerprints the row click only shows the settings dialog
                    // and leaves the switch off.
                    openFingerprintAlertDialogBox();
                    enableFingerprintSwitch.setChecked( false );
                }
            } );

        // Shows a new HomeFragment instance rather than the homeFragment field; selecting tab 0
        // later replaces it with the field's instance.
        getSupportFragmentManager().beginTransaction().replace( R.id.home_fragment, new HomeFragment() ).commit();
        
        // Starts the badge and switch-case observers for the currently selected case.
        initBadgeNumbersAndSwitchButton();
        
        // Copies EMAIL into TEMP_EMAIL on every creation; when EMAIL is missing, the literal
        // "EMAIL" is stored.
        String userTempEmail = getSharedPreferences( getString( R.string.preference_file_key ), MODE_PRIVATE ).getString( "EMAIL", "EMAIL" );
        saveUserTempEmailToSharedPrefs( userTempEmail );
        
        // The startup refresh returns early for notification intents, which onStart handles
        // instead.
        refreshDataOnStartupWhenAlreadyLoggedIn( getIntent() );
        
    }

    private void bindElements()
    {
        // Bind bottom navigation
        bottomNavigation = binding.bottomNav2;
        // Fills the bar and overlay fields, then the sheet fields, before onCreate uses any of
        // them.
        bottomSheetDisableBackground = binding.bottomSheetDisableBackground;

        bindBottomSheetElements();
    }

    private void bindBottomSheetElements()
    {
        // The included layout's root is the view the BottomSheetBehavior attaches to. The nested
        // binding inside it holds the menu rows.
        bottomSheetLayout = binding.bottomSheetLayoutInclude.getRoot();

        BottomSheetBinding sheetBinding = binding.bottomSheetLayoutInclude.bottomSheetInclude;

        menuInboxButton = sheetBinding.bottomSheetMessageButton;
        menuTodoButton = sheetBinding.bottomSheetTodoButton;
        menuSendDocumentButton = sheetBinding.bottomSheetSendDocumentButton;
        menuProcessButton = sheetBinding.bottomSheetProcessButton;
        menuSwitchCaseButton = sheetBinding.bottomSheetSwitchCaseButton;
        menuChangePasswordButton = sheetBinding.bottomSheetChangePasswordButton;
        menuLogoutButton = sheetBinding.bottomSheetLogoutButton;
        bottomSheetAboutUs = sheetBinding.bottomSheetAboutUsButton;
        bottomSheetTermsAndConditions = sheetBinding.bottomSheetTermsButton;
        bottomSheetFindUs = sheetBinding.bottomSheetFindUsButton;
        bottomSheetAboutInCase = sheetBinding.bottomSheetAboutIncaseButton;
        bottomSheetPrivacyPolicy = sheetBinding.bottomSheetPrivacyPolicyButton;
        bottomSheetLicenses = sheetBinding.bottomSheetLicensesButton;
        bottomSheetScrollView = sheetBinding.bottomSheetScrollView;
        menuEnableFingerprintButton = sheetBinding.bottomSheetEnableFingerprint;
        enableFingerprintSwitch = sheetBinding.enableFingerprintSwitch;
        versionNameTv = sheetBinding.versionNameTv;
    }
    
    /**
     * Checks whether the given bundle asks for the message tab to be opened.
     * @param bundle The {@link Bundle} to be checked
     * @return A boolean to indicate whether or not the bundle contains LOAD_MESSAGES. If it 
     * does contain it, we will also return the boolean value associated with that key.
     */
    private Boolean checkLoadMessages( Bundle bundle )
    {
        // The short-circuit keeps getBoolean from running on a null bundle. A missing key and a
        // stored false both give false, so the result is never null.
        return ( bundle != null &&
                         bundle.containsKey( "LOAD_MESSAGES" ) &&
                         bundle.getBoolean( "LOAD_MESSAGES" ) );
    }
    
    /**
     * If the user has not set up a fingerprint on their device, inform them so, and also give the
     * option to redirect them to their device's security settings
     */
    private void openFingerprintAlertDialogBox()
    {
        // Not cancelable, so it closes only through its buttons. The positive button opens the
        // system security settings so the user can enrol a fingerprint.
        AlertDialog.Builder builder = new AlertDialog.Builder( this );
        
        builder.setTitle( getResources().getString( R.string.fingerprint_not_registered_alert_title ) );
        builder.setMessage( getResources().getString( R.string.fingerprint_not_registered_alert_text ) )
                .setCancelable( false )
                .setPositiveButton( "Open security settings", ( dialog, which ) ->
                {
                    //Open device security settings
                    Intent intent = new Intent( Settings.ACTION_SECURITY_SETTINGS );
                    startActivity( intent );
                } )
                .setNegativeButton( "Cancel", ( dialog, which ) ->
                {
                    //Close the dialog box
                    dialog.cancel();
                } );
        
        AlertDialog alert = builder.create();
        alert.show();
    }
    
    private void saveEnableFingerprintOption( boolean option )
    {
        // Written to the shared preference file under IS_FINGERPRINT_ENABLED with apply, which
        // saves asynchronously.
        SharedPreferences prefs = this.getSharedPreferences( getString( R.string.preference_file_key ), MODE_PRIVATE );
        SharedPreferences.Editor editor = prefs.edit();

        editor.putBoolean( "IS_FINGERPRINT_ENABLED", option );
        editor.apply();
    }
    
    /**
     * Opens the Information Activity, passing through text for a particular InCase application information screen
     * @param screenType A unique string with a value of one of the following:
     *                   "INFORMATION_ABOUT_US",
     *                   "INFORMATION_TERMS_AND_CONDITIONS",
     *                   "INFORMATION_PRIVACY_POLICY",
     *                   "INFORMATION_ABOUT_INCASE" or
     *                   "INFORMATION_LICENSES"
     */
    private void openInformationActivity( String screenType )
    {
        Intent intent = new Intent( HomeActivity.this, InformationActivity.class );
        // InformationActivity reads INFORMATION_SCREEN_TYPE to choose which text to show.
        intent.putExtra( "INFORMATION_SCREEN_TYPE", screenType );
        startActivity( intent );
    }
    
    private void saveUserTempEmailToSharedPrefs( String email )
    {
        // Overwrites TEMP_EMAIL in the shared preference file each time it is called.
        SharedPreferences prefs = getSharedPreferences( getString(R.string.preference_file_key), MODE_PRIVATE );
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString( "TEMP_EMAIL", email ).apply();
    }

    private void initBottomNav()
    {
        configureBottomNavigation( bottomNavigation );
    }

    private void initFragments()
    {
        // One instance per tab, created once so that every return to a tab reuses the same
        // fragment object.
        homeFragment = new HomeFragment();
        homeMessageFragment = new HomeMessageFragment();
        homeProcessFragment = new HomeProcessFragment();
    }

    private void configureBottomNavigation( AHBottomNavigation bottomNavigation )
    {
        // The order of the addItem calls fixes the tab positions used throughout: 0 home, 1
        // messages, 2 process. setNotification and setCurrentItem calls depend on these indices.
        AHBottomNavigationItem caseItem = new AHBottomNavigationItem( R.string.bottom_nav_action_home, R.drawable.ic_home_bottom_nav, R.color.general_tab_bar_unselected );
        AHBottomNavigationItem messagingItem = new AHBottomNavigationItem( R.string.bottom_nav_action_messaging, R.drawable.ic_envelope, R.color.general_tab_bar_unselected );
        AHBottomNavigationItem processItem = new AHBottomNavigationItem( R.string.bottom_nav_action_process, R.drawable.ic_format_list_checks, R.color.general_tab_bar_unselected );
        
        //The bottom navigation may be null here, so guard against a crash
        if ( bottomNavigation != null )
        {
            bottomNavigation.addItem( caseItem );
            bottomNavigation.addItem( messagingItem );
            bottomNavigation.addItem( processItem );
    
            bottomNavigation.setDefaultBackgroundColor( getResources().getColor( R.color.general_tab_bar_background ) );
    
            bottomNavigation.setAccentColor( fetchColor( R.color.general_tab_bar_selected ) );
            bottomNavigation.setInactiveColor( fetchColor( R.color.general_tab_bar_unselected ) );
            bottomNavigation.setTitleState( AHBottomNavigation.TitleState.ALWAYS_SHOW );
    
            // Routes tab clicks to onTabSelected below.
            bottomNavigation.setOnTabSelectedListener( this );
        }
    }

    @ColorInt
    private int fetchColor( @ColorRes int color )
    {
        // Resolves a color resource to its packed ARGB value for the current theme context.
        return ContextCompat.getColor( this, color );
    }

    @Override
    public boolean onTabSelected( int position, boolean wasSelected )
    {
        // Replaces the container with the tab's fragment and reports the screen by the fragment's
        // simple class name. Positions other than 0–2 never commit the transaction, so nothing
        // changes, yet true is still returned.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        
        switch ( position )
        {
            // The home tab reports to Firebase only; unlike tabs 1 and 2, it does not call
            // trackScreenView.
            case 0: //Home Tab
                transaction.replace( R.id.home_fragment, homeFragment ).commit();
                mFirebaseAnalytics.setCurrentScreen( this, homeFragment.getClass().getSimpleName(),
                        homeFragment.getClass().getSimpleName() );
                break;
            case 1: //Messages Tab
                transaction.replace( R.id.home_fragment, homeMessageFragment ).commit();
                mFirebaseAnalytics.setCurrentScreen( this, homeMessageFragment.getClass().getSimpleName(),
                        homeMessageFragment.getClass().getSimpleName() );
                MyApplication.getInstance().trackScreenView( "messages_tab" );
                break;
            case 2: //Process Tab
                transaction.replace( R.id.home_fragment, homeProcessFragment ).commit();
                mFirebaseAnalytics.setCurrentScreen( this, homeProcessFragment.getClass().getSimpleName(),
                        homeProcessFragment.getClass().getSimpleName() );
                MyApplication.getInstance().trackScreenView( "process_tab" );
                break;
        }
        
        return true;
    }

    @Override
    public void onBackPressed()
    {
        // Back presses are handled in order: an open sheet is closed first; otherwise the messages
        // tab returns to home; otherwise the double-press exit applies.
        if ( bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN )
        {
            bottomSheetBehavior.setState( BottomSheetBehavior.STATE_HIDDEN );
        }
        else
        {
            // Only the messages tab goes back to home; on the home or process tab, back takes the
            // exit path.
            if ( ( bottomNavigation.getCurrentItem() ) == 1 )
            {
                bottomNavigation.setCurrentItem( 0 );
                onTabSelected( 0, false );
            }
            else
            {
                Toast backToast = Toast.makeText( getBaseContext(), "Please click BACK again to exit", Toast.LENGTH_SHORT );

                // Example: presses at 10000 and 11500 ms. The first compares 0 + 2000 against
                // 10000, shows the toast and stores 10000. The second finds 12000 > 11500 and
                // exits.
                if ( mBackPressed + TIME_INTERVAL > System.currentTimeMillis() )
                {
                    backToast.cancel();

                    //Back-press has been clicked twice - close the app
                    finish();
                    // After finish, System.exit(0) ends the whole process, so nothing after this
                    // line or in pending work runs.
                    System.exit( 0 );

                    return;
                }
                else
                {
                    backToast.show();
                }

                // Updated only when the press did not exit, which starts a new two-second window.
                mBackPressed = System.currentTimeMillis();
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        // The progress dialog is dismissed whenever the activity is destroyed, whether or not it
        // is finishing.
        if ( dialog != null && dialog.isShowing() )
        {
            // Dismissing here means a progress dialog still open from a refresh is not left
            // attached to a destroyed window.
            dialog.dismiss();
        }

        //Ensure that question_number_done is removed from the Preferences when the app is killed
        SharedPreferences.Editor editor = this.getSharedPreferences( getString( R.string.preference_file_key ), MODE_PRIVATE ).edit();
        editor.remove( "QUESTION_NUMBER_DONE" );
        editor.apply();

        // The preference cleanup runs before the superclass teardown.
        super.onDestroy();
    }

    /**
     * Other code gets the sheet's behavior through this method. Resetting the scroll first means a
     * sheet opened through it starts at its top.
     */
    public BottomSheetBehavior getBottomSheetBehavior()
    {
        //Scroll to the top of the Bottom Sheet
        bottomSheetScrollView.fullScroll( View.FOCUS_UP );

        return bottomSheetBehavior;
    }

    @Override
    public void onHomeMessageFragmentInteraction()
    {

    }

    @Override
    public boolean dispatchTouchEvent( MotionEvent event )
    {

        // A finger-down outside the expanded sheet's on-screen rectangle hides the sheet. The
        // event is still passed to the superclass, so the touch also reaches the view underneath.
        if ( event.getAction() == MotionEvent.ACTION_DOWN )
        {
            if ( bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED )
            {
                Rect outRect = new Rect();
                bottomSheetLayout.getGlobalVisibleRect( outRect );

                if ( !outRect.contains( (int) event.getRawX(), (int) event.getRawY() ) )
                {
                    bottomSheetBehavior.setState( BottomSheetBehavior.STATE_HIDDEN );
                }
            }
        }

        return super.dispatchTouchEvent( event );
    }

    /**
     * Observes the todos, messages, process steps and cases of the selected case and
     * updates the badge numbers and the visibility of the switch case menu button.
     */
    private void initBadgeNumbersAndSwitchButton()
    {
        //Stop observing the previously selected case before observing the current one
        for ( LiveData<?> liveData : badgeLiveDataList )
        {
            // Detaching first lets this method run again after SELECTED_CASE_ID changes without
            // observers for the old case still updating the badges.
            liveData.removeObservers( this );
        }
        badgeLiveDataList.clear();
        // Falls back to 0 when no case has been selected.
        long tempCaseId = this.getApplicationContext().getSharedPreferences( this.getString(R.string.preference_file_key), MODE_PRIVATE ).getLong( "SELECTED_CASE_ID", 0 );

        DeskDrawer deskDrawer = DeskDrawer.getInstance(HomeActivity.this);
        Messaging messagingRepository = Messaging.getInstance(HomeActivity.this);
        Processes processesRepository = Processes.getInstance(HomeActivity.this);

        LiveData todoLiveData = deskDrawer.getTodosForCase( tempCaseId );
        deskDrawer.getUpdatesForCase( tempCaseId );
        LiveData<List<Message>> messagesLiveData = messagingRepository.getCaseMessaging( tempCaseId );
        LiveData<List<Steps>> processStepsLiveData = processesRepository.getAllProcessStepsForCase( tempCaseId );

        //Check if the user has more than one case
        LiveData allCases = deskDrawer.getAllCases();
        // Stored so that the next call can remove these observers.
        badgeLiveDataList.add( todoLiveData );
        badgeLiveDataList.add( messagesLiveData );
        badgeLiveDataList.add( processStepsLiveData );
        badgeLiveDataList.add( allCases );
        
        View tabView = findViewById(R.id.todo_relative_layout);
        // Badges are created on the first call only and stay attached to the same tab views
        // afterwards.
        if ( todoBadge == null )
        {
            todoBadge = new BadgeView(this, tabView);
        }
        
        // Raw-typed observer: the to-do count is the list size. A count of 0 sets an empty
        // notification on tab 0 and hides the badge.
        todoLiveData.observe( this, ( Observer<List> ) activityData ->
        {
            int sizeOfCaseData = activityData.size();

            if ( sizeOfCaseData > 0 )
            {
                bottomNavigation.setNotification( String.valueOf( sizeOfCaseData ), 0 );
                
                todoBadge.setText( String.valueOf( sizeOfCaseData ) );
                todoBadge.show();
            }
            else
            {
                bottomNavigation.setNotification( "", 0 );
                todoBadge.hide();
            }
        } );

        View inboxTabView = findViewById(R.id.inbox_relative_layout);
        if ( inboxBadge == null )
        {
            inboxBadge = new BadgeView(this, inboxTabView);
        }

        // Counts messages whose read_at is null. For example, 5 messages with 2 unread show "2" on
        // tab 1 and on the inbox badge.
        messagesLiveData.observe( this, messageData ->
        {
            int unreadMessages = 0;

            for ( int i = 0; i < messageData.size(); i++ )
            {
                Message tempMessage = messageData.get( i );

                if ( tempMessage.getRead_at() == null )
                {
                    unreadMessages++;
                }
            }

            String notificationNumber = String.valueOf( unreadMessages );

            if ( unreadMessages > 0 )
            {
                bottomNavigation.setNotification( notificationNumber, 1 );
                
                inboxBadge.setText( notificationNumber );
                inboxBadge.show();
            }
            else
            {
                bottomNavigation.setNotification( "", 1 );
                inboxBadge.hide();
            }

        } );

        View processTabView = findViewById(R.id.process_relative_layout);
        if ( processBadge == null )
        {
            processBadge = new BadgeView(this, processTabView);
        }

        // Same rule for process steps: each step with a null read_at counts as unread, and the
        // count drives tab 2 and the process badge.
        processStepsLiveData.observe( this, activityData ->
        {
            int numberOfUnreadUpdates = 0;

            for ( int i = 0; i < activityData.size(); i++ )
            {
                Steps tempSteps = activityData.get( i );

                if ( tempSteps.getRead_at() == null )
                {
                    numberOfUnreadUpdates++;
                }
            }

            String valueString = String.valueOf( numberOfUnreadUpdates );

            if ( numberOfUnreadUpdates > 0 )
            {
                bottomNavigation.setNotification( valueString, 2 );
                
                processBadge.setText( valueString );
                processBadge.show();
            }
            else
            {
                bottomNavigation.setNotification( "", 2 );
                processBadge.hide();
            }
        } );

        // The switch-case row appears only when two or more cases are stored. Its click listener
        // is set again on every emission with more than one case.
        allCases.observe( this, ( Observer<List> ) caseData ->
        {
            if ( caseData.size() > 1 )
            {
                //Show menu button
                menuSwitchCaseButton.setOnClickListener( v ->
                {

                    //Clears all the Cases data to ensure that everything on the Case Selection screen is fresh
                    DeskDrawer.getInstance(getApplication()).refreshCasesForUser(null);

                    SharedPreferences prefs = this.getSharedPreferences( getString( R.string.preference_file_key ), Context.MODE_PRIVATE );
                    SharedPreferences.Editor editor = prefs.edit();
                    // IS_SWITCH_CASE_BUTTON_SELECTED is set to true just before the case selection
                    // screen starts.
                    editor.putBoolean( "IS_SWITCH_CASE_BUTTON_SELECTED", true );
                    editor.apply();

                    Intent switchCaseIntent = new Intent( this.getApplication().getApplicationContext(), CaseSelectionActivity.class );
                    // CaseSelectionActivity starts with CLEAR_TOP and NEW_TASK flags, and this
                    // activity finishes immediately after, so back from case selection does not
                    // return here.
                    switchCaseIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK );
                    startActivity( switchCaseIntent );
                    this.finish();
                } );

                // When one case or none is stored, the row is hidden but any listener set earlier
                // stays attached.
                menuSwitchCaseButton.setVisibility( View.VISIBLE );
            }
            else
            {
                menuSwitchCaseButton.setVisibility( View.GONE );
            }
        } );
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        
        /**
         * This ensures that if a user has opened the questionnaire but closed the app, when they re-open
         * it they don't get taken straight back to the questionnaire.
         */
        SharedPreferences prefs = this.getSharedPreferences( getString( R.string.preference_file_key ), Context.MODE_PRIVATE );
        SharedPreferences.Editor editor = prefs.edit();
        // Runs on every resume, not only the first, so the flag is reset each time the home screen
        // comes back.
        editor.putBoolean( "IS_QUESTIONNAIRE_OPEN", false ).apply();
    }
    
    @Override
    protected void onNewIntent( Intent intent )
    {
        super.onNewIntent( intent );

        // The new intent is not stored with setIntent, so onStart's notification handling keeps
        // reading the original intent. Here only the id-check and LOAD_MESSAGES extras are acted
        // on.
        boolean isIdCheckCompletedBoolean = intent.getBooleanExtra( "idCheckCompleted", false );

        if ( isIdCheckCompletedBoolean )
        {
            displayIdCheckCompletedAlert();
        }

        Bundle bundle = intent.getExtras();
        boolean loadMessages = checkLoadMessages( bundle );

        if ( loadMessages )
        {
            //Load messages up
            bottomNavigation.setCurrentItem( 1 );
        }
    }

    /**
     * This alert is only displayed if the user has successfully completed an ID Check.
     */
    private void displayIdCheckCompletedAlert()
    {
        // A single-button alert that cannot be cancelled; OK only dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder( this );

        builder.setMessage( getString( R.string.sumsub_sdk_leave_message ) )
                .setCancelable( false )
                .setPositiveButton( getString( R.string.button_OK ), ( dialog, id ) ->
                {
                    //Dismiss dialog
                    dialog.dismiss();
                } );

        AlertDialog alert = builder.create();
        alert.show();

    }
    
    /**
     * Acts only when the extras hold requestCode 924. It shows a progress dialog, then a worker
     * thread resolves the update and case named by the notification, refreshes case, messaging and
     * process data, and routes by updateType to MessageActivity or a tab.
     */
    private void handleNotificationIntent( Intent intent )
    {
        Bundle bundle = intent.getExtras();
        
        if ( ( bundle != null ) && ( bundle.containsKey( "requestCode" ) ) )
        {
            int requestCode = bundle.getInt( "requestCode" );

            if ( requestCode == 924 )
            {
                // Kept in the field so onDestroy can dismiss it; the same dialog is handed to
                // refreshCaseDataForUser.
                dialog = DialogUtils.setProgressDialog( HomeActivity.this, getResources().getString( R.string.loading_data ) );

                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute( () ->
                {
                    updateId = bundle.getString( "id" );
                    
                    if (updateId != null)
                    {
                        // A non-numeric id throws NumberFormatException on the worker thread. A
                        // missing id leaves longId at its previous value, 0 on a fresh activity.
                        longId = Long.parseLong(updateId);
                    }
                    
                    AppDatabase db = AppDatabase.getDatabase( HomeActivity.this );

                    updateType = bundle.getString( "updateType" );
                    
                    // For an id-check notification, the update id is replaced by the stored
                    // questionnaire's update id, but only when questionnaire_id is present and
                    // that row exists.
                    if ( updateType != null && updateType.equals( "id-check" ) )
                    {
                        String questionnireIdString = bundle.getString( "questionnaire_id" );
                        
                        if ( questionnireIdString != null )
                        {
                            Questionnaires questionnaire = db.questionnairesDao().getSyncQuestionnaire( Long.parseLong( questionnireIdString ) );
                            
                            if ( questionnaire != null )
                            {
                                this.longId = questionnaire.getUpdate_id();
                            }
                        }
                    }
    
                    caseUpdate = db.updateDao().getSyncUpdate( longId );
    
                    // Starts from the stored case and falls back to 0. When the update row exists,
                    // its case replaces this value and is saved as the selected case.
                    caseId = this.getApplicationContext().getSharedPreferences( this.getString( R.string.preference_file_key ), MODE_PRIVATE ).getLong( "SELECTED_CASE_ID", 0 );

                    if ( this.caseUpdate != null )
                    {
                        caseId = caseUpdate.getCaseId();
                        SharedPreferences.Editor editor = this.getSharedPreferences( this.getString( R.string.preference_file_key ), MODE_PRIVATE ).edit();
                        editor.putLong( "SELECTED_CASE_ID", caseId ).apply();
                    }
    
                    DeskDrawer deskDrawer = DeskDrawer.getInstance(this.getParent());
                    Messaging messagingRepository = Messaging.getInstance(this.getParent());
                    Processes processesRepository = Processes.getInstance(this.getParent());
                    
                    // populate database
                    deskDrawer.refreshCaseDataForUser(dialog);
                    messagingRepository.refreshMessagingForCase(caseId, null);
                    processesRepository.refreshProcessForCase(caseId);
                    
                    // After the refreshes are requested, the update's case is saved again. On the
                    // UI thread, the badge observers are then rebuilt for that case and a new
                    // HomeFragment is shown.
                    if ( this.caseUpdate != null )
                    {
                        caseId = caseUpdate.getCaseId();
                        SharedPreferences.Editor editor = this.getSharedPreferences( this.getString( R.string.preference_file_key ), MODE_PRIVATE ).edit();
                        editor.putLong( "SELECTED_CASE_ID", caseId ).apply();

                        this.runOnUiThread( new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                //Set badge numbers
                                initBadgeNumbersAndSwitchButton();
                                //Get fragments
                                getSupportFragmentManager().beginTransaction().replace( R.id.home_fragment, new HomeFragment() ).commit();
                            }
                        } );

                    }

                    // Without updateType, nothing is routed; the refreshes above have already been
                    // started.
                    if ( this.updateType == null )
                    {
                        return;
                    }

                    if ( this.updateType.equals( "case" ) )
                    {
                        // For a "case" notification, the numeric id itself is taken as the case
                        // id.
                        caseId = Long.parseLong( this.updateId );
                    }
                    
                    if ( this.updateType.equals( "id-check" ) )
                    {
                        String questionnaireName;
                        long questionnaireId;
                        String questionnireIdString = bundle.getString( "questionnaire_id" );
                        Questionnaires syncQuestionnaire = null;
                        
                        if ( questionnireIdString != null )
                        {
                            syncQuestionnaire = db.questionnairesDao().getSyncQuestionnaire( Long.parseLong( questionnireIdString ) );
                        }
                            
                        // A missing questionnaire falls back to the title "Identity Check" and the
                        // message id -1.
                        if ( syncQuestionnaire != null )
                        {
                            questionnaireName = syncQuestionnaire.getName();
                            questionnaireId = syncQuestionnaire.getUpdate_id();
                        }
                        else
                        {
                            questionnaireName = "Identity Check";
                            questionnaireId = -1L;
                        }
                        
                        Intent messageActivityIntent = new Intent( HomeActivity.this, MessageActivity.class );
                        messageActivityIntent.putExtra( "MESSAGE_ID", questionnaireId );
                        messageActivityIntent.putExtra( "MESSAGE_TITLE", questionnaireName );
                        messageActivityIntent.putExtra( "MESSAGE_TYPE", updateType );
                        if ( questionnireIdString != null )
                        {
                            // Parsed again, as a Long; a non-numeric questionnaire_id would
                            // already have thrown at the lookup above.
                            messageActivityIntent.putExtra( "QUESTIONNAIRE_ID", Long.valueOf( questionnireIdString ) );
                        }
                        messageActivityIntent.putExtra( "SHOW_MESSAGE_ACTIONS", false );
                        startActivity( messageActivityIntent );
                        
                    }
                    else if ( this.updateType.equals( "questionnaire" ) ||
                            this.updateType.equals( "document" ) ||
                            this.updateType.equals( "videocall" ) ||
                            this.updateType.equals( "update" ) )
                    {
                        // The update is read again by longId, and MessageActivity opens only if
                        // that row exists.
                        this.caseUpdate = db.updateDao().getSyncUpdate( this.longId );

                        if ( this.caseUpdate != null )
                        {
                            Intent messageActivityIntent = new Intent( HomeActivity.this, MessageActivity.class );
                            messageActivityIntent.putExtra( "MESSAGE_ID", this.longId );
                            messageActivityIntent.putExtra( "MESSAGE_TYPE", updateType );
                            messageActivityIntent.putExtra( "SHOW_MESSAGE_ACTIONS", false );
                            startActivity( messageActivityIntent );
                        }
                    }
                    else if ( this.updateType.equals( "message" ) )
                    {
                        // redirect to messaging tab
                        runOnUiThread( () -> bottomNavigation.setCurrentItem( 1 ) );
                        
                    }
                    else if ( this.updateType.equals( "process" ) )
                    {
                        // redirect to process tab
                        this.processList = db.processDao().getSyncProcessList( this.caseId );
                        
                        runOnUiThread( () ->
                        {
                            bottomNavigation.setCurrentItem( 2 );
                            // Runs any pending fragment transaction now, so the visibility check
                            // below sees the container's current fragment.
                            getSupportFragmentManager().executePendingTransactions();

                            Fragment fragment = getVisibleFragment();
                            if ( fragment instanceof HomeProcessFragment )
                            {
                                //find process id
                                int position = 0;
                                for ( app.evrinor.incase.roommodel.Process process : this.processList )
                                {
                                    if ( process.getId() == this.longId )
                                    {
                                        break;
                                    }
                                    
                                    position++;
                                    
                                }
                                
                                // Pages the tab's fragment field to the computed index.
                                this.homeProcessFragment.setPage( position );
                            }
                        } );
                    }
                } );
                //remove requestCode so the notification is not handled again
                getIntent().removeExtra( "requestCode" );
            }
        }
    }
    
    public Fragment getVisibleFragment()
    {
        // Returns the first fragment in the manager's list that reports isVisible, or null when
        // none does. The menu handlers also call it from worker threads in their wait loops.
        FragmentManager fragmentManager = HomeActivity.this.getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if ( fragments != null )
        {
            for ( Fragment fragment : fragments )
            {
                if ( fragment != null && fragment.isVisible() )
                {
                    return fragment;
                }
            }
        }
        return null;
    }
    
    @Override
    protected void onStart()
    {
        super.onStart();
        // Called on every start; handleNotificationIntent only acts while the intent still carries
        // requestCode.
        handleNotificationIntent( getIntent() );
        
        // Reports the activity start to Google Analytics after the notification check.
        GoogleAnalytics.getInstance( this ).reportActivityStart( this );
    }
    
    /**
     * Refresh all data on startup so that all data is fresh
     */
    protected void refreshDataOnStartupWhenAlreadyLoggedIn( Intent intent )
    {

        // Called from onCreate with the launch intent. It returns for requestCode 924 because
        // handleNotificationIntent, called from the following onStart, refreshes data for that
        // intent.
        Bundle bundle = intent.getExtras();

        //A notification request code means the data is refreshed in onStart() instead
        if ( ( bundle != null ) && ( bundle.containsKey( "requestCode" ) ) && bundle.getInt( "requestCode" ) == 924 )
        {
            return;
        }

        this.getApplicationContext()
                .getSharedPreferences( this.getString( R.string.preference_file_key ), MODE_PRIVATE )
                .getBoolean( "IS_ALREADY_LOGGED_IN", false );

        // Stored in the field so that onDestroy can dismiss it when the activity is destroyed.
        dialog = DialogUtils.setProgressDialog( HomeActivity.this, getResources().getString( R.string.loading_data ) );

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute( () ->
        {
            AppDatabase db = AppDatabase.getDatabase( HomeActivity.this );
            this.caseUpdate = db.updateDao().getSyncUpdate( this.longId );

            // Reads SELECTED_CASE_ID, 0 when unset. Messaging and process data are refreshed for
            // that case, and the case data refresh receives the progress dialog.
            caseId = this
                    .getApplicationContext()
                    .getSharedPreferences( this.getString( R.string.preference_file_key ), MODE_PRIVATE )
                    .getLong( "SELECTED_CASE_ID", 0 );

            DeskDrawer deskDrawer = DeskDrawer.getInstance(this.getParent());
            Messaging messagingRepository = Messaging.getInstance(this.getParent());
            Processes processesRepository = Processes.getInstance(this.getParent());

            // populate database
            deskDrawer.refreshCaseDataForUser( dialog );
            messagingRepository.refreshMessagingForCase( caseId, null);
            processesRepository.refreshProcessForCase( caseId );
        } );
    }
    
    private void setAlreadyLoggedInSharedPrefs()
    {
        // Writes IS_ALREADY_LOGGED_IN as true to the shared preference file with an asynchronous
        // apply.
        SharedPreferences prefs = this.getSharedPreferences( getString( R.string.preference_file_key ), MODE_PRIVATE );
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean( "IS_ALREADY_LOGGED_IN", true ).apply();
    }
}
