/*
 * A mutable row model that pairs a category label with a checked flag, read and updated by the
 * dialog's row adapter.
 */
package com.ixdenex.print.inner.printersetting.kitchenprintsetting;

public class SelectClassifcationInfo {
    private String classFcation;

    private boolean ischeck;

    /**
     * Leaves the label null and the flag false until the setters are called.
     */
    public SelectClassifcationInfo() {
    }

    public SelectClassifcationInfo(String classFcation, boolean ischeck) {
        this.classFcation = classFcation;
        this.ischeck = ischeck;
    }

    public String getClassFcation() {
        return classFcation;
    }

    public void setClassFcation(String classFcation) {
        this.classFcation = classFcation;
    }

    public boolean ischeck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
