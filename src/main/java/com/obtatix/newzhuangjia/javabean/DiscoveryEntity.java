/*
 * The outer class is empty; only its nested ListBean carries data, and that is Serializable, which
 * lets it be written into an Intent extra or Bundle.
 */
package com.obtatix.newzhuangjia.javabean;

import java.io.Serializable;

/**
 * H5 页面信息 (URLDetailActivity "value")
 */
public class DiscoveryEntity {

    public static class ListBean implements Serializable {
        private String topicName;
        private String topicSubtitle;
        private String shareUrl;

        public String getTopicName() {
            return topicName;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }

        /**
         * The subtitle has no getter, so a value set here cannot be read back through this class.
         */
        public void setTopicSubtitle(String topicSubtitle) {
            this.topicSubtitle = topicSubtitle;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}
