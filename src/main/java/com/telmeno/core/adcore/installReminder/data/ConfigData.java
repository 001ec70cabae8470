package com.telmeno.core.adcore.installReminder.data;

/**
 * The install reminder's settings from the ad platform: whether to prompt the install of a downloaded app, and
 * after how many seconds, for each kind of ad source.
 */
public class ConfigData {

    private boolean prompt;
    private int promptingTime;
    private boolean gdtPrompt;
    private int gdtPromptingTime;
    private boolean commonPrompt;
    private int commonPromptingTime;

    public boolean isPrompt() {
        return prompt;
    }

    public void setPrompt(boolean prompt) {
        this.prompt = prompt;
    }

    public int getPromptingTime() {
        return promptingTime;
    }

    public void setPromptingTime(int promptingTime) {
        this.promptingTime = promptingTime;
    }

    public boolean isGdtPrompt() {
        return gdtPrompt;
    }

    public void setGdtPrompt(boolean gdtPrompt) {
        this.gdtPrompt = gdtPrompt;
    }

    public int getGdtPromptingTime() {
        return gdtPromptingTime;
    }

    public void setGdtPromptingTime(int gdtPromptingTime) {
        this.gdtPromptingTime = gdtPromptingTime;
    }

    public boolean isCommonPrompt() {
        return commonPrompt;
    }

    public void setCommonPrompt(boolean commonPrompt) {
        this.commonPrompt = commonPrompt;
    }

    public int getCommonPromptingTime() {
        return commonPromptingTime;
    }

    public void setCommonPromptingTime(int commonPromptingTime) {
        this.commonPromptingTime = commonPromptingTime;
    }
}
