/*
 * Updates MenuFragment from a UserState. With result "10000" and both auth states equal to 1, it
 * shows the yes image and stores Authentication as true. With "10000" otherwise, it only shows the
 * no image. Any other result changes nothing.
 */
package unnamed;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseFragment;
import com.ixrolix.beehive.domain.UserState;
import com.ixrolix.beehive.fragment.MenuFragment;

public class UserStateCallback
    implements BaseFragment.DataCallBack
{
    final MenuFragment fragment;

    public UserStateCallback(MenuFragment menufragment)
    {
        fragment = menufragment;
    }

    public void onUserStateReceived(UserState userstate)
    {
        if(userstate.getResult().equals("10000"))
            if(userstate.getId5AuthState() == 1 && userstate.getDriverLicAuthState() == 1)
            {
                MenuFragment.getCoverImage(fragment).setImageResource(R.drawable.menu_yes);
                // Only true is written here, so this class never clears the stored flag.
                MenuFragment.getPreferences(fragment).edit().putBoolean("Authentication", true).commit();
            } else
            {
                MenuFragment.getCoverImage(fragment).setImageResource(R.drawable.menu_no);
            }
    }

    public void processData(Object data)
    {
        // Casts the payload, so a non-UserState throws ClassCastException.
        onUserStateReceived((UserState)data);
    }
}
