/*
 * Read-only holder for a created long, an ext string and a list of Files, where each Files entry
 * carries a name and a url. Nothing here sets the fields.
 */
package com.ixnetec.partybuilding.module.affairs.develop.uploadimage;

import java.util.List;

public class UploadInfoBean {
    private long created;
    private String ext;
    private List<Files> files;

    public long getCreated() {
        return created;
    }

    public String getExt() {
        return ext;
    }

    public List<Files> getFiles() {
        return files;
    }

    public static class Files {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
