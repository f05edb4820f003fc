// Stand-in for Tencent LBS search's SuggestionParam (not served): the keyword and the region to search in.
package com.tencent.lbssearch.object.param;

public class SuggestionParam {
    public String keyword;
    public String region;

    public SuggestionParam keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SuggestionParam region(String region) {
        this.region = region;
        return this;
    }
}
