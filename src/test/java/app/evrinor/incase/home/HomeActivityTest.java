package app.evrinor.incase.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.evrinor.incase.HomeActivity;
import app.evrinor.incase.MessageActivity;
import app.evrinor.incase.R;
import app.evrinor.incase.TodosFragment;
import app.evrinor.incase.UpdatesFragment;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HomeActivityTest extends HomeTestBase {

    private static String badge(HomeActivity home, int tab) {
        AHBottomNavigation navigation = home.findViewById(R.id.bottom_nav_2);
        TextView badge = navigation.getViewAtPosition(tab)
                .findViewById(com.aurelhubert.ahbottomnavigation.R.id.bottom_navigation_notification);
        return badge.getText().toString();
    }

    private static <T extends Fragment> T page(HomeActivity home, Class<T> type) {
        Fragment homeFragment = home.getSupportFragmentManager().findFragmentById(R.id.home_fragment);
        for (Fragment fragment : homeFragment.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The update ids that a list (to-dos or completed) shows, top down. */
    private static List<Long> shown(Fragment list) {
        RecyclerView rows = list.requireView().findViewById(R.id.frv_updates_list);
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount() - 1; i++) ids.add(rows.getAdapter().getItemId(i));
        return ids;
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

    @Test
    public void toDoAndCompletedListsFollowTheServerAndAFinishedUpdateMovesOver() {
        HomeActivity home = openHome();
        TodosFragment todos = page(home, TodosFragment.class);
        UpdatesFragment completed = page(home, UpdatesFragment.class);
        // the welcome message asks for nothing: it goes to completed as soon as the list sees it
        waitFor(() -> shown(todos).equals(Arrays.asList(1005L, 1004L, 1003L, 1002L)));
        waitFor(() -> shown(completed).containsAll(Arrays.asList(1001L, 1006L)) && shown(completed).size() == 2);

        // the contract is signed (on the web, say); pulling the list down fetches it
        MultipartBody signing = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("signature_id", "sig-2001-a")
                .addFormDataPart("signature", "signature.png", RequestBody.create(new byte[] {1, 2, 3}, MediaType.get("image/png")))
                .build();
        assertNotNull(server("POST", "api/v1/updates/1002/documents/2001/sign", signing));
        todos.onRefresh();

        waitFor(() -> shown(todos).equals(Arrays.asList(1005L, 1004L, 1003L)));
        waitFor(() -> shown(completed).contains(1002L));
        assertNotNull(io(() -> db.updateDao().getSyncUpdate(1002)).getCompletedAt());
    }

    private static void tap(Fragment list, long updateId) {
        RecyclerView rows = list.requireView().findViewById(R.id.frv_updates_list);
        rows.scrollToPosition(shown(list).indexOf(updateId));
        settle();
        rows.findViewHolderForItemId(updateId).itemView.performClick();
    }

    private JsonObject serverUpdate(long updateId) {
        for (JsonElement update : server("GET", "api/v1/cases/" + CASE + "/updates", (String) null).getAsJsonObject().getAsJsonArray("updates")) {
            if (update.getAsJsonObject().get("id").getAsLong() == updateId) return update.getAsJsonObject();
        }
        throw new AssertionError("no update " + updateId);
    }

    @Test
    public void anUpdateOpenedFromEitherListShowsAndIsMarkedReadHereAndOnTheServer() {
        HomeActivity home = openHome();
        TodosFragment todos = page(home, TodosFragment.class);
        UpdatesFragment completed = page(home, UpdatesFragment.class);
        waitFor(() -> shown(todos).contains(1002L) && shown(completed).contains(1001L));

        tap(todos, 1002);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1002, opened.getLongExtra("MESSAGE_ID", 0));
        waitFor(() -> io(() -> db.updateDao().getSyncUpdate(1002)).getReadAt() != null);
        waitFor(() -> !serverUpdate(1002).get("read_at").isJsonNull());

        // as on a device, the screen is laid out before its documents arrive from the database
        ActivityController<MessageActivity> message = Robolectric.buildActivity(MessageActivity.class, opened).create().start().resume();
        View screen = message.get().getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        message.visible();
        settle();
        String texts = texts(screen).toString();
        assertTrue(texts, texts.contains("Sam Clarke") && texts.contains("Please read the contract") && texts.contains("Contract.pdf"));

        // the welcome message went to completed unread
        tap(completed, 1001);
        opened = shadowOf(app).getNextStartedActivity();
        assertEquals(1001, opened.getLongExtra("MESSAGE_ID", 0));
        waitFor(() -> io(() -> db.updateDao().getSyncUpdate(1001)).getReadAt() != null);
        waitFor(() -> !serverUpdate(1001).get("read_at").isJsonNull());
    }
}
