/*
 * Checks the feedback and hotline screen reached from the login screen. The phone number typed at
 * login is carried over, feedback goes to the test server and is answered in a result dialog, and
 * the hotline button asks before dialing.
 */
package com.jaldevik.aunt.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.ServerTest;
import com.jaldevik.aunt.app.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ContactServiceActivityTest extends ServerTest {

    @Test
    public void feedbackFromLoginScreenShowsResultAndServiceCanBeCalled() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) main.findViewById(R.id.login_phone_edit)).setText("13800138000");
        main.findViewById(R.id.contact_service_layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Built from the intent that the tap started, so its extras reach the screen.
        ContactServiceActivity contact = Robolectric.buildActivity(ContactServiceActivity.class, next).setup().get();

        EditText phone = contact.findViewById(R.id.edit_comment_phone);
        assertEquals(View.VISIBLE, phone.getVisibility());
        assertEquals("13800138000", phone.getText().toString());
        EditText content = contact.findViewById(R.id.edit_comment_content);
        assertEquals("请输入您的使用问题或建议", content.getHint().toString());
        content.setText("希望多一些白云区的工作");
        contact.findViewById(R.id.btn_submit_content).performClick();
        // The result dialog exists only once the server has answered, so the wait checks for null
        // before isShowing.
        TestServer.await(() -> contact.resultDialog != null && contact.resultDialog.isShowing());
        assertEquals("提交成功，感谢您的反馈",
                ((TextView) contact.resultDialog.findViewById(R.id.dialog_prompt_title)).getText().toString());
        contact.resultDialog.findViewById(R.id.dialog_prompt_confirm).performClick();
        // Confirming the result closes the screen. finish only marks it as finishing here, so its
        // buttons still respond in the steps below.
        assertTrue(contact.isFinishing());

        contact.findViewById(R.id.btn_service_telephone).performClick();
        // The latest dialog is the call confirmation opened by the hotline button.
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("拨打客服热线400-000-0000？",
                ((TextView) call.findViewById(R.id.dialog_prompt_title)).getText().toString());
        call.findViewById(R.id.dialog_prompt_confirm).performClick();
        // Confirming starts an intent whose data is a tel: URI for the hotline number shown in the
        // prompt.
        assertEquals("tel:400-000-0000", shadowOf(contact).getNextStartedActivity().getDataString());
    }
}
