/*
 * Declares upload, which takes a String, an Address2 and a Continuation in suspend calling form.
 */
package dorvatix.usecase;

import kotlin.coroutines.Continuation;

import dorvatix.model2.Address2;

public interface UploadService {

    Object upload(String ch1, Address2 ch2, Continuation cont);

}
