/*
 * Hosts one strong customer authentication step in a single fragment container, choosing the
 * fragment from the launching intent's extras. onCreate sets the view binding as content;
 * onPostCreate, which runs after it, reads SCA_URL, builds the fragment and puts it into the
 * container.
 */
package eu.solratec.schwarz.payments.presentation.sca

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import eu.solratec.schwarz.payments.PaymentsLayout
import eu.solratec.schwarz.payments.databinding.ScaChallengeBinding
import eu.solratec.schwarz.payments.domain.model.PaymentType2
import eu.solratec.schwarz.payments.presentation.PaymentsHostActivity
import eu.solratec.schwarz.payments.presentation.enrollment.ChallengeFragments
import eu.solratec.schwarz.payments.presentation.enrollment.EnrollmentState
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.commitWhenStarted

internal class ScaChallengeActivity() : AppCompatActivity(PaymentsLayout.activityScaChallenge), PaymentsHostActivity {

  // Without a challenge URL the card enrollment flow is shown instead.
  private fun createChallengeFragment(challengeUrlOrNull: String?): Fragment =
    if (challengeUrlOrNull.isNullOrBlank()) {
      ChallengeFragments.create(
        EnrollmentState.SCA,
        PaymentType2.Card
      )
    } else {
      ScaChallengeFragments.create(
        challengeUrlOrNull,
        intent.getStringExtra("SCA_OK_URL"),
        intent.getStringExtra("SCA_KO_URL"),
        intent.getStringExtra("SCA_CANCEL_URL")
      )
    }

  /**
   * Set in onCreate, which runs before onPostCreate reads the container id.
   */
  private lateinit var binding: ScaChallengeBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ScaChallengeBinding.inflate(layoutInflater)
    setContentView(binding.root)
  }

  override fun onPostCreate(savedInstanceState: Bundle?) {
    super.onPostCreate(savedInstanceState)
    val challengeUrl = intent.getStringExtra("SCA_URL")
    val challengeFragment = createChallengeFragment(challengeUrl)
    supportFragmentManager.commitWhenStarted(lifecycle) {
      // replace drops any fragment already in the container, so after recreation the restored
      // fragment is swapped for a new one rather than stacked.
      replace(binding.fragmentContainer.id, challengeFragment)
    }
  }
}
