/*
 * Holds one chat message as a plain bean of text, upload address, sender and receiver numbers and
 * voice length, with the kind of layout stored as an int.
 */
package chat.model;

/**
 * 聊天消息,layoutType 为 LayoutType 的序号
 */
public class ChatMessage {
    /**
     * Stores LayoutType.ordinal(), so out_text is 0, out_img 1 and out_voice 2; reordering or
     * inserting enum constants changes what stored values mean.
     */
    private int layoutType;
    private String uploadUrl;
    private String messageText;
    private String sendFromWhatFace;
    private String ownNumber;
    private String toNumber;
    private int soundTime;

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public String getSendFromWhatFace() {
        return sendFromWhatFace;
    }

    public void setSendFromWhatFace(String sendFromWhatFace) {
        this.sendFromWhatFace = sendFromWhatFace;
    }

    public String getOwnNumber() {
        return ownNumber;
    }

    public void setOwnNumber(String ownNumber) {
        this.ownNumber = ownNumber;
    }

    public String getToNumber() {
        return toNumber;
    }

    public void setToNumber(String toNumber) {
        this.toNumber = toNumber;
    }

    public int getSoundTime() {
        return soundTime;
    }

    public void setSoundTime(int soundTime) {
        this.soundTime = soundTime;
    }

    /**
     * Constants are read by position through layoutType, so new kinds belong at the end.
     */
    public enum LayoutType {
        out_text,
        out_img,
        out_voice
    }
}
