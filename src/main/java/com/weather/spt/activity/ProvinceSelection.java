package com.weather.spt.activity;

/**
 * The province chosen on the edit screen, by its index in the province list; -1 while none is.
 */
class ProvinceSelection {
    private int position = -1;

    int getPosition() {
        return position;
    }

    /**
     * There is no range check: any int is stored, and -1 clears the choice.
     */
    void setPosition(int position) {
        this.position = position;
    }
}
