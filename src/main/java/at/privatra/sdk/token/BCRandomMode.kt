package at.privatra.sdk.token

/**
 * Determines which device source will be used for entropy generation.
 */
enum class BCRandomMode {

    URANDOM,
    RANDOM;

    /**
     * Returns the device file path which will be used to generate entropy in bytes.
     *
     * @return the absolute file path.
     */
    fun getFilePath(): String {

        // The when covers every constant, so adding one fails to compile until it is given a path.
        return when (this) {
            URANDOM -> "/dev/urandom"
            RANDOM -> "/dev/random"
        }
    }
}
