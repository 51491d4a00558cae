/*
 * Opens one entry from an encoded list when a view is clicked. The action id picks one of eight
 * encoded strings and the AppLauncher method that receives the result, while the index picks the
 * entry. On each click the chosen string and a delimiter are decoded through StringDecryptor. The
 * decoded text is then split on that delimiter, and the element at the index goes, with the view's
 * context, to the matching openXGroupEntry method. Decoding is repeated on every click, since
 * nothing is cached between clicks.
 */
package app.home.handlers;

import android.view.View;

import app.listeners.StringDecryptor;

import app.ui.AppLauncher;

public final class LinkOpenClickListener implements View.OnClickListener {

    /**
     * Selects both the encoded list and the AppLauncher target. Ids 0 to 6 have their own cases,
     * and any other value uses the eighth list.
     */
    public final int actionId;
    /**
     * Zero-based position in the split list. It is not range-checked, so a value outside the list
     * makes the array access throw ArrayIndexOutOfBoundsException.
     */
    public final int index;

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                int indexValue = this.index;
                String encoded = "ieHai8PKjNHUVYrl5ov0+4Dz5lWK2dWLwN+N2sRVi8fhiOH/jvXVn/HWTSI8KI/o5Z/w04TD7onQ9EKf+9+I+c2J2O6LwPlFhOD/iebTisHmjvvqndfjhMrQQI/O4Z/7zFdensv7h/nQiuPE";
                String delimiter = StringDecryptor.decrypt("QA==");
                // String.split treats the decoded delimiter as a regular expression and drops
                // trailing empty elements, so the list may hold fewer items than the delimiter
                // count plus one. For example, index 2 passes the third piece to
                // openFirstGroupEntry.
                AppLauncher.openFirstGroupEntry(view.getContext(), StringDecryptor.decrypt(encoded).split(delimiter)[indexValue]);
                break;
            // Cases 1 through 6 repeat the same steps, each with its own encoded string and
            // launcher method.
            case 1:
                int indexValue1 = this.index;
                String encoded1 = "idP1ie3Ejs/PnvzvSS8JB4/u/pzj/0hCPTwghdHXiv3YQpDH8YbU3oXu7Ivpw0WI9OmE/u6J89qP4e+fzOZOi9bQgenEn8zmTYj1w4zrxpz1wU2I9vyM7vif5eKH8sOJyuCJw9RFhN/2idD0i+TjjuPXn8/ph9vyQI/+y57w4onAx4nN5orGzY/gwVWKyO2H5M6BxuiQzviEzfiL09lCnt/ShtXmicT2isT/jMXJnNzmid76hOPjQp7f0obV5ov87YfkzoHR7ZHm64TZ3Ins1g==";
                String delimiter1 = StringDecryptor.decrypt("QA==");
                AppLauncher.openSecondGroupEntry(view.getContext(), StringDecryptor.decrypt(encoded1).split(delimiter1)[indexValue1]);
                break;
            case 2:
                int indexValue2 = this.index;
                String encoded2 = "iNPticLYjsHvnvj2h+bpQIz60J7l7ofezYnk0UKc99eG5/6J5veG8N5FhdfkicfKiNnQjOnpnPfXTYnDw4Ho3Jz314Tmz4jU/UKQ9vmJ+faJ8t+L8dqN3PJVifLfifDrj/fpnMH+hOLvQIz60J7l7oTt9ovdwYv1+kWE9ceL4OaL9+eO3cdVifLfifDrgdzCkNf4hvfEQI/O9Z7i0ob8+ony34nw64718Z/k+U0iFhs5DgIAifLfifDrjvXxn+T5TYvi0o7o6ZHRxYba2Yrm7ovi0kUmJz+J8t+J8OuM6eiRy8pNi9rtjtvWnMjOhOvRQIzF2pzv5oTK3onsyUKe4uKJ7vyE5MKG+eyM+tCQ9+9NisLJjPrQn/z1hPXHQIzF2pzv5oTmz4jU/Q==";
                String delimiter2 = StringDecryptor.decrypt("QA==");
                AppLauncher.openThirdGroupEntry(view.getContext(), StringDecryptor.decrypt(encoded2).split(delimiter2)[indexValue2]);
                break;
            case 3:
                int indexValue3 = this.index;
                String encoded3 = "i+fqhvnpgezNkezph/L5iNTviPH0jOv1nPDZhOLDivbEhtbORYbS0Inv+IjmyYHOzFWF8d6H/uCM+tCfzO6E1OqK+f2Jzc5FKD6f88yJwduJ9dGJ6eqN3OOe0cc=";
                String delimiter3 = StringDecryptor.decrypt("QA==");
                AppLauncher.openFourthGroupEntry(view.getContext(), StringDecryptor.decrypt(encoded3).split(delimiter3)[indexValue3]);
                break;
            case 4:
                int indexValue4 = this.index;
                String encoded4 = "ifLfifDrjO74nvfdiP3HQIHG6JDO+Ifh6Ynm94fm34DD/1Uujsr3nNzoiPPbiubxi/b6RYbx1ITO54fb/YHGzZ/y+U6L99eP0dqc4dlNiPP6gP7dVonWyojw54zv1Z/c3YTjyUCM3sWf5eKE9ceF8ueKweeB3NNVi9Twh9jZjPrQnuXuh+Hpieb3QpH/9ITL9ojT8Ini2IDy0J/j+YTh70CM5Mac/OQqiNTggP7dndX5icnaivfxQp7R+If26ojT8Ifm343Y/pHLyofw6Q==";
                String delimiter4 = StringDecryptor.decrypt("QA==");
                AppLauncher.openFifthGroupEntry(view.getContext(), StringDecryptor.decrypt(encoded4).split(delimiter4)[indexValue4]);
                break;
            case 5:
                int indexValue5 = this.index;
                String encoded5 = "iNPTiPH2jsbenP3VicDYi8f2QpHT8oTmz4TUzYj0zkWH+dyK9f6G182Oz/mc9cE=";
                String delimiter5 = StringDecryptor.decrypt("QA==");
                AppLauncher.openSixthGroupEntry(view.getContext(), StringDecryptor.decrypt(encoded5).split(delimiter5)[indexValue5]);
                break;
            case 6:
                int indexValue6 = this.index;
                String encoded6 = "iuLni9T7RYf/0Ir/zont2Y7B71UuCBILT1iM686Ry8qEwf9AOyJanObJicnaicbnQp/52YTD7oTUzYrB5o3Z5Z/M7k2J8NWPz+Sf+u6H8tWL/f6I8fxFidHOiNTBhvLdj/fpnvj2h+bpQDw1KFRUgdzCnszo";
                String delimiter6 = StringDecryptor.decrypt("QA==");
                AppLauncher.openSeventhGroupEntry(view.getContext(), StringDecryptor.decrypt(encoded6).split(delimiter6)[indexValue6]);
                break;
            // Reached for action id 7 and for any id outside 0 to 6, such as -1.
            default:
                int indexValue7 = this.index;
                String encoded7 = "PTiF1s2K/teKxfaBzvNVivn9ic3OgPv+kfvmMD9VPTiE4+yFyNiL3NGM7uWewsiG/v9Agen6nuf+h/nchMfRQp/4xoXV4YnH/Ivx3IHVyJDz2of78UCA5v+c3feH4NuK3OqL4MRFiPT2ivXbiOzcjvXxn+T5TYv49ozn3ZzC806GxMCO+vY=";
                String delimiter7 = StringDecryptor.decrypt("QA==");
                AppLauncher.openEighthGroupEntry(view.getContext(), StringDecryptor.decrypt(encoded7).split(delimiter7)[indexValue7]);
                break;
        }
    }

    /**
     * Arguments come in the order (index, actionId), the reverse of the field order. For example,
     * new LinkOpenClickListener(3, 1) opens the fourth entry of the second list.
     */
    public LinkOpenClickListener(int i, int i2) {
        this.actionId = i2;
        // Every branch stores i as the index, so the stored index does not depend on the action
        // id.
        switch (this.actionId) {
            case 1:
                this.index = i;
                break;
            case 2:
                this.index = i;
                break;
            case 3:
                this.index = i;
                break;
            case 4:
                this.index = i;
                break;
            case 5:
                this.index = i;
                break;
            case 6:
                this.index = i;
                break;
            case 7:
                this.index = i;
                break;
            default:
                this.index = i;
                break;
        }
    }
}
