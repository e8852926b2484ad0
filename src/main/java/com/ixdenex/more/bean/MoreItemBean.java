/*
 * Describes one entry of a list. It is either a title row holding only a name, or an item with a
 * name, an icon id and an optional fragment or activity class. It also carries flags for a small
 * icon and a top tag with its text. Equality and hashing use the name alone, so entries with the
 * same name count as equal even when their icons or targets differ. smallIcon returns the same
 * instance so it can be chained after a constructor, and bingArgs and onCallback do nothing unless
 * a subclass overrides them.
 */
package com.ixdenex.more.bean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.io.Serializable;

public class MoreItemBean implements Serializable {

    /**
     * Declared explicitly so serialization compatibility does not depend on the default value
     * computed from the class.
     */
    private static final long serialVersionUID = 236461827479181168L;

    private               boolean             isTitle;//是否是标题
    private               boolean             smallIcon    = false;
    /** 顶部添加数字标签显示 */
    private               boolean             isEnableTopTag = false;
    private               String              name;//名字
    private               int                 redId;//图标id
    private               Class<? extends Fragment> fragCla;//fragment类
    private               Class<? extends Activity> actCla;//activity类
    private               String              topTagMsg;//顶部标签文字

    //标题
    public MoreItemBean(String name) {
        // The one-argument form always makes a title row; redId stays 0 and both classes stay
        // null.
        this.name = name;
        isTitle = true;
    }

    public MoreItemBean(String name, int redId) {
        this.name = name;
        this.redId = redId;
        // A non-title item; fragCla and actCla stay null unless given through the four-argument
        // constructor or the setters.
        isTitle = false;
    }

    public MoreItemBean smallIcon(){
        this.smallIcon = true;
        return this ;
    }

    public boolean isSmallIcon() {
        return smallIcon;
    }

    public MoreItemBean(String name, int redId, Class<? extends Fragment> fragCla, Class<? extends Activity> actCla) {
        // Delegates to the two-argument constructor, so this form is always a non-title item.
        this(name, redId);
        this.fragCla = fragCla;
        this.actCla = actCla;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // MoreItemBean with the same name.
        if (o == null || getClass() != o.getClass()) return false;

        MoreItemBean that = (MoreItemBean) o;
        // Example: new MoreItemBean("A", 1) equals new MoreItemBean("A", 2) because only the names
        // are compared; two null names are also equal.
        return name != null ? name.equals(that.name) : that.name == null;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null name hashes to 0, and equal names give equal hashes.
        return name != null ? name.hashCode() : 0;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRedId() {
        return redId;
    }

    public void setRedId(int redId) {
        this.redId = redId;
    }

    public Class<? extends Activity> getActCla() {
        return actCla;
    }

    public void setActCla(Class<? extends Activity> actCla) {
        this.actCla = actCla;
    }

    public Class<? extends Fragment> getFragCla() {
        return fragCla;
    }

    public void setFragCla(Class<? extends Fragment> fragCla) {
        this.fragCla = fragCla;
    }

    public boolean isEnableTopTag() {
        return isEnableTopTag;
    }

    public void setEnableTopTag(boolean enableTopTag) {
        isEnableTopTag = enableTopTag;
    }

    public String getTopTagMsg() {
        return topTagMsg;
    }

    public void setTopTagMsg(String topTagMsg) {
        this.topTagMsg = topTagMsg;
    }

    public void bingArgs(Intent params) {

    }

    public void onCallback(Context act) {

    }
}
