/*
 * Maps an XML document onto five string fields through Simple XML annotations. Setting strict =
 * false on the root makes the reader skip elements that have no matching field instead of
 * rejecting the document.
 */
package com.ixdenex.base.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import java.io.Serializable;
import java.util.List;

/** The update description file (XML, read with Retrofit's SimpleXml converter): one element per field. */
@Root(strict = false)
public class UpdataInfo implements Serializable {
    /**
     * With required = false a document may leave this element out, and the field then stays null
     * instead of the read failing.
     */
    @Element(required = false)
    private String description;
    /**
     * forceUpdate is a String, so whatever flag it carries is compared as text, not tested as a
     * boolean.
     */
    @Element(required = false)
    private String forceUpdate;
    @Element(required = false)
    private String url;
    /**
     * version and versionName are both plain strings, and nothing here compares them numerically.
     */
    @Element(required = false)
    private String version;
    @Element(required = false)
    private String versionName;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
