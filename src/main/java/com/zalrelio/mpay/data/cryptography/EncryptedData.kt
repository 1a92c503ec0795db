package com.zalrelio.mpay.data.cryptography

/**
 * A wrapper for the ciphertext and the Initialization Vector required to get
 * the data back from decryption.
 * This is a helper class to store the two together.
 */
class EncryptedData(val ciphertext: String, val initializationVector: String)
