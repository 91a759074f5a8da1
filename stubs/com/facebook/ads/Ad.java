// Stand-in for the Facebook Audience Network SDK's ad type (not served here).
package com.facebook.ads;

public interface Ad {
}
