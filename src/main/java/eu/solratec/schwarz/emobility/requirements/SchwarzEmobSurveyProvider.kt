package eu.solratec.schwarz.emobility.requirements

/**
 * Survey hook of the host; the SDK takes its factory but passes nothing on to it.
 */
interface SchwarzEmobSurveyProvider {
    interface Factory
}
