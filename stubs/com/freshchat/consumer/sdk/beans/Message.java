// Stands in for Freshchat's Message (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.beans;

public class Message {
    private String messageUserAlias;
    private int messageUserType;
    private long createdMillis;
    private String flowStepId;
    private String text;

    public String getMessageUserAlias() { return messageUserAlias; }
    public void setMessageUserAlias(String alias) { this.messageUserAlias = alias; }
    public int getMessageUserType() { return messageUserType; }
    public void setMessageUserType(int type) { this.messageUserType = type; }
    public long getCreatedMillis() { return createdMillis; }
    public void setCreatedMillis(long millis) { this.createdMillis = millis; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getFlowStepId() { return flowStepId; }
    public void setFlowStepId(String flowStepId) { this.flowStepId = flowStepId; }
}
