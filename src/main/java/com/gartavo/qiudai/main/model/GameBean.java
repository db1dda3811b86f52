/*
 * The no-argument constructor lets a category be filled field by field. The three-argument
 * constructor builds a category in code from its name, id and type alone and leaves icon, pic,
 * level, prices and explain null.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

/**
 * A game or service category: type 1 is a game, other types are entertainment. level and prices
 * are comma-separated choices; checked marks a category picked in a grid. Passed to the god list as
 * an Intent extra.
 */
public class GameBean implements Serializable {

    private String name;
    private String categoryId;
    /**
     * 1 means a game and any other value means entertainment, so the default 0 counts as
     * entertainment.
     */
    private int type;
    private String icon;
    private String pic;
    private String level;
    /**
     * Comma-separated: for example "10,20" offers two price choices. The string is not split here.
     */
    private String prices;
    private String explain;
    /**
     * Grid picking state; it is false on a new object and, not being transient, it is serialized
     * into an Intent along with the other fields.
     */
    private boolean checked;

    public GameBean() {
    }

    public GameBean(String name, String categoryId, int type) {
        this.name = name;
        this.categoryId = categoryId;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPrices() {
        return prices;
    }

    public void setPrices(String prices) {
        this.prices = prices;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
