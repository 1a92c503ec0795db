/*
 * Declares a single callback that obtains a list of items from a DataProvider.
 */
package zalrelio.com.business.data;

import common.app.business.DataProvider;

import java.util.List;

@Deprecated
@SuppressWarnings("DeprecationV2")
public interface DataInvoker<T> {

    List<T> invoke(DataProvider dataProvider);

}
