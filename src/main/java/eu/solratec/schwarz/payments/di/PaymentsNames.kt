package eu.solratec.schwarz.payments.di

/**
 * Name of the test base URL bound in the component (read when the environment is LOCALHOST).
 */
const val NAMED_TEST_URL = "payments_test_url"
