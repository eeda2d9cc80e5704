/*
 * Checks that an answer to the code request that reports failure, or that is not JSON, enables the
 * send button again. For each answer the button is first disabled, then SuccessListener handles
 * the raw text.
 */
package com.jaldevik.aunt.app.verify;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.jaldevik.aunt.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CodeSenderTest {

    @Test
    public void failedOrUnreadableAnswerLetsTheCodeBeAskedAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Inflated without a parent only to get the views that CodeSender takes; the layout is
        // never shown.
        View root = LayoutInflater.from(activity).inflate(R.layout.fragment_login, null);
        CodeSender sender = new CodeSender(activity, root.findViewById(R.id.login_phone_edit), root);
        for (String answer : new String[] {"{\"result\":\"0\",\"msg\":\"发送失败\"}", "<html>502</html>"}) {
            sender.sendButton.setEnabled(false);
            new SuccessListener(sender).onResponse(answer);
            // The answer is the assertion message, so a failure names the answer that left the
            // button off.
            assertTrue(answer, sender.sendButton.isEnabled());
        }
    }
}
