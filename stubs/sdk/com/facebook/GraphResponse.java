// Stand-in for the Facebook SDK's Graph API response (Facebook's Graph service can't be had here).
package com.facebook;

public class GraphResponse {
    GraphResponse() {
    }
}
