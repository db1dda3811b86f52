// Stand-in for CityPickerView (com.lljjcoder), which Maven Central does not serve.
package com.lljjcoder.bean;

public class CityBean {

    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
