// Stand-in for the analytics/campaign SDK (not served): no back end to reach, it records what it is given.
package com.adobe.marketing.mobile

class AdobeError(val errorName: String, val errorCode: Int)
