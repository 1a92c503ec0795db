package eu.solratec.schwarz.payments.presentation

/**
 * Marks an activity that hosts a whole payment process (enrollment, SCA challenge): the result
 * screens inside it hand their outcome to the activity instead of only popping the back stack.
 */
internal interface ProcessContainer
