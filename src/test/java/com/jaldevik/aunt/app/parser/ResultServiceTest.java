/*
 * Checks how ResultService turns server JSON envelopes with result, msg and data fields into a
 * BaseResultBean. parseClass maps data onto a given bean class; parseGeneric maps it onto a
 * TypeToken type such as a list. A failing result keeps the message and leaves the object null.
 * Malformed JSON, a non-JSON body, or data of the wrong shape yield null rather than an exception.
 */
package com.jaldevik.aunt.app.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.reflect.TypeToken;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.bean.LoginBean;
import com.jaldevik.aunt.app.bean.MessageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResultServiceTest {

    /**
     * The service is obtained once per test instance from the Robolectric application context.
     */
    private final ResultService service = ResultService.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void successfulEnvelopeCarriesItsData() {
        // Result "1" counts as success, and data becomes a LoginBean reached through getObject.
        BaseResultBean bean = service.parseClass(
                "{\"result\":\"1\",\"msg\":\"ok\",\"data\":{\"auntID\":\"7\",\"token\":\"t\",\"isFirstLogin\":\"0\"}}",
                LoginBean.class);
        assertTrue(bean.isSuccess());
        LoginBean login = (LoginBean) bean.getObject();
        assertEquals("7", login.getAuntID());
        assertEquals("t", login.getToken());

        // With result "2" the data array is still parsed, into a list of MessageBean in order.
        BaseResultBean list = service.parseGeneric(
                "{\"result\":\"2\",\"data\":[{\"title\":\"a\"},{\"title\":\"b\"}]}",
                new TypeToken<List<MessageBean>>() { });
        @SuppressWarnings("unchecked")
        List<MessageBean> messages = (List<MessageBean>) list.getObject();
        assertEquals(2, messages.size());
        assertEquals("b", messages.get(1).getTitle());
    }

    @Test
    public void failedEnvelopeKeepsMessageAndSkipsData() {
        // Result "0" is a failure: msg is kept and data is not mapped, even though it is present.
        BaseResultBean bean = service.parseClass(
                "{\"result\":\"0\",\"msg\":\"验证码错误\",\"data\":{\"auntID\":\"7\"}}", LoginBean.class);
        assertFalse(bean.isSuccess());
        assertEquals("验证码错误", bean.getMsg());
        assertNull(bean.getObject());
    }

    @Test
    public void malformedAnswerGivesNull() {
        // Truncated JSON gives null from parseClass instead of throwing.
        assertNull(service.parseClass("{\"result\":", LoginBean.class));
        // An HTML error page passed to fetchResult also gives null.
        assertNull(service.fetchResult("<html>502</html>"));
        // Data holding an object where the TypeToken expects a list gives null.
        assertNull(service.parseGeneric("{\"result\":\"1\",\"data\":{\"title\":\"x\"}}",
                new TypeToken<List<MessageBean>>() { }));
    }
}
