/*
 * Runs the chat request classes against canned answers, checking how each answer becomes model
 * objects and which form fields are sent. Message sending is checked for the text, image and voice
 * kinds, where soundId, localFile and sceneCode differ by kind and by the face a message is sent
 * from.
 */
package com.norretro.menmenbao.http;

import static org.junit.Assert.*;

import android.content.Context;

import com.norretro.menmenbao.Backend;
import com.norretro.menmenbao.constant.Url;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import chat.model.ChatMessage;
import chat.model.MemInfo;
import chat.model.ReceiverAddress;

/**
 * Chat contacts, messages and receiver addresses against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRequestsTest {
    private static final String SEND_MSG = "/app/voiceChat/sendMsg.do";

    @Rule
    public Backend backend = new Backend();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    @SuppressWarnings("unchecked")
    public void contactsGiveAMemInfoForEachEntry() throws Exception {
        // The answer is an object keyed by arbitrary names, and each value's memInfo becomes one
        // MemInfo, so two entries give a list of two.
        List<MemInfo> contacts = (List<MemInfo>) backend.call(Url.GET_CHAT_CHAT_CONTACT,
                "{'a':{'memInfo':{'loginName':'bob'}},'b':{'memInfo':{'loginName':'bob'}}}",
                cb -> new HttpRequestChatContact(context, cb).requestStart("M1", "customer"));
        assertEquals(2, contacts.size());
        assertEquals("bob", contacts.get(1).getLoginName());
        Map<String, String> sent = backend.verified();
        // The "customer" argument is sent as sceneCode pm.
        assertEquals("M1 pm", sent.get("memberPk") + " " + sent.get("sceneCode"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void receiverAddressesAreHandedOnAsAList() throws Exception {
        // This answer is a top-level JSON array rather than an object.
        List<ReceiverAddress> addresses = (List<ReceiverAddress>) backend.call(Url.GET_RECEIVER_ADDRESS,
                "[{'ownerName':'Amy','certificationAddress':'5-1-802'}]",
                cb -> new HttpRequestChatReceiverAddress(context, cb).requestStart("M1"));
        assertEquals("5-1-802", addresses.get(0).getCertificationAddress());
        assertEquals("M1", backend.verified().get("memberPk"));
    }

    private Map<String, String> send(ChatMessage.LayoutType kind, String face) throws Exception {
        ChatMessage message = new ChatMessage();
        message.setLayoutType(kind.ordinal());
        message.setMessageText("hello");
        // Every kind gets the same upload path, so the test can see which kinds actually send it
        // as localFile.
        message.setUploadUrl("/sdcard/a.jpg");
        message.setSendFromWhatFace(face);
        message.setOwnNumber("M1");
        message.setToNumber("M2");
        message.setSoundTime(5);
        assertEquals("{\"msgcode\":1}", backend.call(SEND_MSG, "{'msgcode':1}",
                cb -> new HttpRequestSendMsg(context, cb).requestStart(message)).toString());
        Map<String, String> sent = backend.verified();
        // These four fields come out the same for every kind, with fromClient owner_client in each
        // case here.
        assertEquals("M1 M2 5 owner_client", sent.get("sender") + " " + sent.get("receiver") + " "
                + sent.get("soundTimeLength") + " " + sent.get("fromClient"));
        return sent;
    }

    @Test
    public void messagesCarryTheSoundIdOfTheirKind() throws Exception {
        Map<String, String> text = send(ChatMessage.LayoutType.out_text, "customer");
        // Text sends soundId -1, the message as translatedTextContent, an empty localFile and
        // sceneCode pm for a customer face; the double space in the expected string is that empty
        // localFile.
        assertEquals("-1 hello  pm", text.get("soundId") + " " + text.get("translatedTextContent") + " "
                + text.get("localFile") + " " + text.get("sceneCode"));
        Map<String, String> image = send(ChatMessage.LayoutType.out_img, "shop");
        // Images send soundId -2 with the upload path, and a shop face sends no sceneCode at all.
        assertEquals("-2 /sdcard/a.jpg", image.get("soundId") + " " + image.get("localFile"));
        assertFalse(image.containsKey("sceneCode"));
        Map<String, String> voice = send(ChatMessage.LayoutType.out_voice, "shop");
        // Voice messages get a generated id of demo followed by digits, so only the pattern is
        // checked.
        assertTrue(voice.get("soundId"), voice.get("soundId").matches("demo\\d+"));
        assertEquals("/sdcard/a.jpg", voice.get("localFile"));
    }

    @Test
    public void saveAddressSendsItsFields() throws Exception {
        assertEquals("{\"msgcode\":1}", backend.call("/app/voiceChat/submitNewShippingAddress.do", "{'msgcode':1}",
                cb -> new HttpRequestSaveChatAddress(context, cb).requestStart("M1", "P1", "C1", "A1", "Amy", "138", "5-1-802")).toString());
        Map<String, String> sent = backend.verified();
        assertEquals("P1 A1 Amy 5-1-802", sent.get("provincesPkno") + " " + sent.get("areaPkno") + " "
                + sent.get("ownerName") + " " + sent.get("certificationAddress"));
    }

    @Test
    public void addContactSendsSceneCodeForCustomerOnly() throws Exception {
        assertEquals("{\"msgcode\":1}", backend.call(Url.ADD_CHAT_CONTACT, "{'msgcode':1}",
                cb -> new HttpRequestAddContact(context, cb).requestStart("M2", "customer")).toString());
        Map<String, String> sent = backend.verified();
        // newContacts is the contact being added and memberPk the preset user M1.
        assertEquals("M2 M1 pm", sent.get("newContacts") + " " + sent.get("memberPk") + " " + sent.get("sceneCode"));
        backend.call(Url.ADD_CHAT_CONTACT, "{}", cb -> new HttpRequestAddContact(context, cb).requestStart("M3", "shop"));
        // For a shop contact the sceneCode field is left out entirely.
        assertFalse(backend.verified().containsKey("sceneCode"));
    }
}
