package com.zalrelio.crm.ui.partnerbenefit.detail;

/**
 * Entry point that the component implements in order to inject a PartnerBenefitsDetailFragment.
 */
public interface PartnerBenefitsDetailFragment_GeneratedInjector {
  void injectPartnerBenefitsDetailFragment(PartnerBenefitsDetailFragment partnerBenefitsDetailFragment);
}
