/*
 * Plain data for one settings row: a resource id for its name, whether a switch is shown, and the
 * switch state.
 */
package com.taltefen.india.gaane.model;

public class SettingItem {
    private int settingName;
    private boolean switchVisible;
    /**
     * Boxed, so it stays null until setSelectSwitch is called.
     */
    private Boolean selectSwitch;

    public int getSettingName() {
        return settingName;
    }

    public void setSettingName(int settingName) {
        this.settingName = settingName;
    }

    public boolean isSwitchVisible() {
        return switchVisible;
    }

    public void setSwitchVisible(boolean switchVisible) {
        this.switchVisible = switchVisible;
    }

    public Boolean getSelectSwitch() {
        return selectSwitch;
    }

    public void setSelectSwitch(Boolean selectSwitch) {
        this.selectSwitch = selectSwitch;
    }
}
