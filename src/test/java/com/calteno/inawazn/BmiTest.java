/*
 * Drives the BMI calculation of LoginActivity: weight and height go into the email and password
 * fields, and the sign-in button is clicked. The test then reads the score, the class and advice
 * texts, and the kilos-to-lose line. Most cases use 200 cm, where BMI is weight / 4, to bracket
 * each class bound. Empty and non-numeric input must give field errors and no score.
 */
package com.calteno.inawazn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The BMI screen, its classes at their bounds and its empty-field errors. */
@RunWith(RobolectricTestRunner.class)
public class BmiTest {
    LoginActivity bmi;

    @Before
    public void openBmi() throws Exception {
        bmi = Screens.open(LoginActivity.class);
    }

    private void calculate(String weight, String height) {
        ((TextView) bmi.findViewById(R.id.email)).setText(weight);
        ((TextView) bmi.findViewById(R.id.password)).setText(height);
        bmi.findViewById(R.id.email_sign_in_button).performClick();
    }

    private String text(int id) {
        return ((TextView) bmi.findViewById(id)).getText().toString();
    }

    @Test
    public void weightAndHeightGiveTheScoreClassAndAdvice() {
        calculate("70", "175");
        // 70 kg at 1.75 m is 70 / 3.0625 = 22.857…, and the expected text keeps 22.85, not the
        // rounded 22.86.
        assertEquals("مؤشرك هو  : 22.85", text(R.id.bmi_score));
        assertEquals(bmi.getString(R.string.case_2), text(R.id.textView2));
        assertEquals(bmi.getString(R.string.case_2_ex), text(R.id.textView3));
        // Below a BMI of 30 the kilos line stays empty.
        assertEquals("", text(R.id.kg));
    }

    @Test
    public void everyBmiLandsInOneClassAtItsBounds() {
        // Each row holds weight, height in cm, class string and advice string. 74.38 kg gives
        // 18.595 in case_1 and 74.4 kg gives 18.6 in case_2. 64/1.6² and 81/1.8² both give exactly
        // 25 in case_3. 119.98 kg gives 29.995 and 120 kg gives 30. From case_5 on, the advice
        // stays case_4_ex.
        Object[][] cases = {
                {"74.38", "200", R.string.case_1, R.string.case_1_ex},
                {"74.4", "200", R.string.case_2, R.string.case_2_ex},
                {"99.98", "200", R.string.case_2, R.string.case_2_ex},
                {"64", "160", R.string.case_3, R.string.case_3_ex},
                {"81", "180", R.string.case_3, R.string.case_3_ex},
                {"119.98", "200", R.string.case_3, R.string.case_3_ex},
                {"120", "200", R.string.case_4, R.string.case_4_ex},
                {"139.98", "200", R.string.case_4, R.string.case_4_ex},
                {"140", "200", R.string.case_5, R.string.case_4_ex},
                {"159.98", "200", R.string.case_5, R.string.case_4_ex},
                {"160", "200", R.string.case_6, R.string.case_4_ex},
        };
        for (Object[] c : cases) {
            // One screen serves every case, so each click must overwrite the texts left by the
            // previous case.
            calculate((String) c[0], (String) c[1]);
            assertEquals(c[0] + " kg", bmi.getString((Integer) c[2]), text(R.id.textView2));
            assertEquals(c[0] + " kg", bmi.getString((Integer) c[3]), text(R.id.textView3));
        }
    }

    @Test
    public void fromThirtyUpTheKilosToLoseShow() {
        calculate("119.98", "200");
        assertEquals("", text(R.id.kg));
        calculate("120", "200");
        // 120 kg at 2 m is BMI 30, and the expected 20 equals 120 kg minus the 100 kg that gives
        // BMI 25 at this height.
        assertEquals(bmi.getString(R.string.you_have_to_lose) + " :20 كيلو", text(R.id.kg));
    }

    @Test
    public void anEmptyFieldIsRequired() {
        String required = bmi.getString(R.string.error_field_required);
        calculate("", "170");
        assertEquals(required, ((TextView) bmi.findViewById(R.id.email)).getError().toString());
        // Only the empty field gets the error; the filled height keeps none, and no score is
        // written.
        assertNull(((TextView) bmi.findViewById(R.id.password)).getError());
        assertEquals("", text(R.id.bmi_score));

        // Runs on the same screen right after the first failure, so the score must still be empty
        // after the height-only error.
        calculate("60", "");
        assertEquals(required, ((TextView) bmi.findViewById(R.id.password)).getError().toString());
        assertEquals("", text(R.id.bmi_score));
    }

    @Test
    public void aValueThatIsNoNumberShowsAnErrorInsteadOfAScore() {
        String invalid = bmi.getString(R.string.error_invalid_number);
        // The height field rejects a decimal such as 170.5 with the invalid-number error, while
        // the weight field accepts decimals like 74.38 above.
        calculate("70", "170.5");
        assertEquals(invalid, ((TextView) bmi.findViewById(R.id.password)).getError().toString());
        assertEquals("", text(R.id.bmi_score));

        calculate(".", "170");
        assertEquals(invalid, ((TextView) bmi.findViewById(R.id.email)).getError().toString());
        assertEquals("", text(R.id.bmi_score));
    }
}
