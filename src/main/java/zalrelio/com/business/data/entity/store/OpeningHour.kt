/*
 * Base for opening hours whose date string may mark them as special.
 */
package zalrelio.com.business.data.entity.store

import java.util.Date

import com.zalrelio.util.DateUtil
import zalrelio.com.business.utils.StringUtils

public abstract class OpeningHour {

    abstract var date : String?

    public val isSpecial : Boolean
        get() {
            // A blank date or a date parseGermanDate rejects both yield false.
            return StringUtils.isNotBlank(date) && specialDate != null
        }

    public val specialDate : Date?
        get() {
            return DateUtil.parseGermanDate(date)
        }
}
