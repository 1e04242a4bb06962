/*
 * Sends one chat message as type 48 and chooses its encoding from the layout type: outgoing voice,
 * outgoing image, or anything else, which is treated as text. Sender, receiver, sound length and a
 * fixed client tag are added for every kind.
 */
package com.norretro.menmenbao.http;

import android.content.Context;

import chat.model.ChatMessage;

import com.norretro.menmenbao.interf.HttpResultCallBack;
import com.norretro.menmenbao.utils.UserInfo;

import java.util.Map;

public class HttpRequestSendMsg extends HttpRequestAction {
    public HttpRequestSendMsg(Context context, HttpResultCallBack callback) {
        super(context, callback);
    }

    public void requestStart(ChatMessage chatMessage) {
        //soundId="-1"文字,soundId="-2"图片

        Map<String, String> params = getVerificationParams();
        // Voice messages get a fresh soundId built from the login name plus the current time in
        // milliseconds, which sets them apart from the fixed codes for text and images. Voice and
        // images pass their upload location in localFile, while text sends its body in
        // translatedTextContent instead.
        if (chatMessage.getLayoutType() == ChatMessage.LayoutType.out_voice.ordinal()) {
            params.put("soundId", UserInfo.getInstance().getUser().getLoginName()
                    + System.currentTimeMillis());
            params.put("localFile", chatMessage.getUploadUrl());
            params.put("translatedTextContent", "");
        } else if (chatMessage.getLayoutType() == ChatMessage.LayoutType.out_img.ordinal()) {
            params.put("soundId", "-2");
            params.put("localFile", chatMessage.getUploadUrl());
            params.put("translatedTextContent", "");
        } else {
            params.put("soundId", "-1");
            params.put("localFile", "");
            params.put("translatedTextContent", chatMessage.getMessageText() + "");
        }

        // Only messages from the customer face get the pm scene code. getSendFromWhatFace must be
        // non-null here, since equals is called on it.
        if (chatMessage.getSendFromWhatFace().equals("customer")) {
            params.put("sceneCode", "pm");
        }
        params.put("sender", chatMessage.getOwnNumber() + "");
        params.put("receiver", chatMessage.getToNumber() + "");
        params.put("soundTimeLength", chatMessage.getSoundTime() + "");
        params.put("fromClient", "owner_client");
        doAction(48, "https://server.example/app/voiceChat/sendMsg.do", params);
    }

}
