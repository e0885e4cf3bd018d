/*
 * Robolectric tests for the notice list screen and the single-notice screen, run against the stub
 * server reached through call(). Each test logs in, reads the notices straight from the server
 * with GetTopNotice, builds MessageActivity, and waits on the adapter because rows arrive
 * asynchronously. After each tap, long-press or dialog button, the server is read again to confirm
 * that the screen's request took effect. The assertions assume the logged-in account starts with
 * exactly two notices.
 */
package movie.lj.newlinkin;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import movie.lj.newlinkin.mvp.view.activity.MessageActivity;
import movie.lj.newlinkin.mvp.view.activity.RoomActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessagesTest extends AppTestBase {

    /**
     * Fetches fresh server state on every call: the Data object holds PageData, the notice array,
     * and UnreadCount.
     */
    private static JsonObject notices(String token) {
        return call(token, "GetTopNotice").getAsJsonObject("Data");
    }

    private static RecyclerView list(MessageActivity a) {
        return a.findViewById(R.id.m_recyclerview);
    }

    /**
     * Waits for the holder because findViewHolderForAdapterPosition returns null until layout has
     * bound that position.
     */
    private static View row(MessageActivity a, int position) {
        await(() -> list(a).findViewHolderForAdapterPosition(position) != null);
        return list(a).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void tapMarksReadAndOpensNoticeLongPressDeletesRow() {
        String token = loggedIn();
        JsonObject first = notices(token).getAsJsonArray("PageData").get(0).getAsJsonObject();
        MessageActivity a = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The logged-in account starts with two notices, so the load is complete when the count
        // reaches two; asserting the count at once would race the load.
        await(() -> list(a).getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, a.findViewById(R.id.l_nomsg).getVisibility());
        View row = row(a, 0);
        assertEquals(first.get("Title").getAsString(), text(row, R.id.tv_title));
        // m_hd is visible while the notice is unread, and the click below must hide it.
        assertEquals(View.VISIBLE, row.findViewById(R.id.m_hd).getVisibility());

        row.performClick();
        Intent room = shadowOf(a).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(first.get("Details").getAsString(), room.getStringExtra("string"));
        // The expected time swaps the "T" separator for a space and keeps the first 19 characters,
        // so a value shaped like "yyyy-MM-ddTHH:mm:ss.fff" becomes "yyyy-MM-dd HH:mm:ss".
        assertEquals(first.get("CreateTime").getAsString().replace("T", " ").substring(0, 19), room.getStringExtra("time"));
        assertEquals(View.GONE, row.findViewById(R.id.m_hd).getVisibility());
        // Opening a notice also marks it read on the server, so only one unread notice remains;
        // this is awaited because the request is asynchronous.
        await(() -> notices(token).get("UnreadCount").getAsInt() == 1);

        // Long-pressing the second row opens the delete dialog, and confirming it leaves only the
        // first notice, which the NID check on the last line pins down.
        row(a, 1).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_delete).performClick();
        await(() -> list(a).getAdapter().getItemCount() == 1);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, notices(token).getAsJsonArray("PageData").size());
        assertEquals(first.get("NID").getAsInt(), notices(token).getAsJsonArray("PageData").get(0).getAsJsonObject().get("NID").getAsInt());
    }

    @Test
    public void readNoticesStayListedAndThePlaceholderShowsOnlyWithoutNotices() {
        String token = loggedIn();
        // Marks every notice read on the server (State "1") before the screen opens, so the check
        // below shows that read notices are still listed.
        for (JsonElement n : notices(token).getAsJsonArray("PageData")) {
            call(token, "SetNoticeState", "State", "1", "InNID", n.getAsJsonObject().get("NID").getAsString());
        }
        MessageActivity a = Robolectric.buildActivity(MessageActivity.class).setup().get();
        await(() -> list(a).getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, a.findViewById(R.id.l_nomsg).getVisibility());

        for (JsonElement n : notices(token).getAsJsonArray("PageData")) {
            call(token, "DeleteNotice", "InNID", n.getAsJsonObject().get("NID").getAsString());
        }
        // A new screen is built after every notice is deleted, so it loads an empty list and must
        // show the l_nomsg placeholder.
        MessageActivity none = Robolectric.buildActivity(MessageActivity.class).setup().get();
        View placeholder = none.findViewById(R.id.l_nomsg);
        await(() -> placeholder.getVisibility() == View.VISIBLE);
        assertEquals(0, list(none).getAdapter().getItemCount());
    }

    @Test
    public void noticeScreenShowsItAndDeletes() {
        String token = loggedIn();
        JsonObject n = notices(token).getAsJsonArray("PageData").get(1).getAsJsonObject();
        MessageActivity list = Robolectric.buildActivity(MessageActivity.class).setup().get();
        await(() -> list(list).getAdapter().getItemCount() == 2);
        row(list, 1).performClick();
        // The intent recorded from the row click is fed to RoomActivity, so the notice screen
        // receives exactly the extras the list put in.
        RoomActivity a = Robolectric.buildActivity(RoomActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals(n.get("Title").getAsString(), ((TextView) a.findViewById(R.id.m_riqi)).getText().toString());
        assertEquals(n.get("Details").getAsString(), ((TextView) a.findViewById(R.id.m_datax)).getText().toString());
        assertEquals(n.get("CreateTime").getAsString().replace("T", " ").substring(0, 19), ((TextView) a.findViewById(R.id.m_time)).getText().toString());

        // Confirming the delete in the dialog finishes the screen at once; the toast and the
        // server-side deletion are awaited afterwards.
        click(a, "删除");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        assertTrue(a.isFinishing());
        await(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, notices(token).getAsJsonArray("PageData").size());
    }
}
