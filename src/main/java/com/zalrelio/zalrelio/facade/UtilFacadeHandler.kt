/*
 * Makes the util facade use the core facade's settings persister by assigning the same reference
 * at construction.
 */
package com.zalrelio.zalrelio.facade

class UtilFacadeHandler(baseFacade: BaseFacade) : BaseFacade by baseFacade {
    init {
        utilCoreFacade.settingsPersisterFacade = coreFacade.settingsPersisterFacade
    }
}
