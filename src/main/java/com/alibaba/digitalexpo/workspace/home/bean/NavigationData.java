/*
 * Holds navigation lists per role; each entry is a tab name with its list of entries, and each
 * entry carries a language-dependent name and URL. There are no setters, so the private fields are
 * filled from outside this code. Each getter returns the stored list itself, which is null if it
 * was never filled.
 */
package com.alibaba.digitalexpo.workspace.home.bean;

import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;

import java.util.List;

/**
 * Data-center navigation per role: first-level tabs, each with its second-level entries and their
 * page URLs.
 */
public class NavigationData {
    private List<NavigationInfo> organizer;
    private List<NavigationInfo> exhibitor;
    private List<NavigationInfo> exhibitorGroup;

    public List<NavigationInfo> getOrganizer() {
        return organizer;
    }

    public List<NavigationInfo> getExhibitor() {
        return exhibitor;
    }

    public List<NavigationInfo> getExhibitorGroup() {
        return exhibitorGroup;
    }

    /**
     * One tab: its localized name and its ordered entries.
     */
    public static class NavigationInfo {
        private LanguageModel nameLang;
        private List<NavigationBean> navigation;

        public LanguageModel getNameLang() {
            return nameLang;
        }

        public List<NavigationBean> getNavigation() {
            return navigation;
        }
    }

    /**
     * name is a plain string beside nameLang, while the URL exists only in its LanguageModel form.
     */
    public static class NavigationBean {
        private String name;
        private LanguageModel nameLang;
        private LanguageModel urlLang;

        public String getName() {
            return name;
        }

        public LanguageModel getNameLang() {
            return nameLang;
        }

        public LanguageModel getUrlLang() {
            return urlLang;
        }
    }
}
