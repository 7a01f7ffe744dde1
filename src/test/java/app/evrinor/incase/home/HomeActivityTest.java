package app.evrinor.incase.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import app.evrinor.incase.HomeActivity;
import app.evrinor.incase.R;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import org.junit.Test;

public class HomeActivityTest extends HomeTestBase {

    private static String badge(HomeActivity home, int tab) {
        AHBottomNavigation navigation = home.findViewById(R.id.bottom_nav_2);
        TextView badge = navigation.getViewAtPosition(tab)
                .findViewById(com.aurelhubert.ahbottomnavigation.R.id.bottom_navigation_notification);
        return badge.getText().toString();
    }

    @Test
    public void startUpSyncStoresTheCaseAndShowsTheCountsOnTheTabs() {
        HomeActivity home = openHome();

        waitFor(() -> io(() -> db.informationDao().getSyncInformationForCase(CASE)) != null);
        assertNotNull(io(() -> db.updateDao().getSyncUpdate(1006)));
        assertEquals(1, (long) io(() -> db.documentDao().countNumberOfDocumentsForUpdate(1002)));
        assertNotNull(io(() -> db.questionnairesDao().getSyncQuestionnaire(3001)));
        assertEquals(2, (long) io(() -> db.videoCallDao().countVideoCallsForUpdate(1005)));
        assertNotNull(io(() -> db.messageDao().getSyncMessage(5001)));
        assertEquals(6, io(() -> db.processDao().getSyncStepsForProcess(801)).size());
        waitFor(() -> "4".equals(badge(home, 0)) && "1".equals(badge(home, 1)) && "3".equals(badge(home, 2)));
    }
}
