/*
 * Takes an InvitationCode delivered to MenuFragment. When its result string equals "10000", it
 * saves the code under "invitationCode" in the fragment's preferences. Other results change
 * nothing.
 */
package unnamed;

import com.ixrolix.beehive.base.BaseFragment;
import com.ixrolix.beehive.fragment.MenuFragment;
import com.ixrolix.beehive.ui.domain.InvitationCode;

public class InvitationCodeCallback
    implements BaseFragment.DataCallBack
{
	final MenuFragment fragment;

    public InvitationCodeCallback(MenuFragment menufragment)
    {
        fragment = menufragment;
    }

    public void onInvitationCodeReceived(InvitationCode invitationcode)
    {
        if(invitationcode.getResult().equals("10000"))
        {
            String code = invitationcode.getInvitationCode();
            // commit() writes the preference synchronously on the calling thread.
            MenuFragment.getPreferences(fragment).edit().putString("invitationCode", code).commit();
        }
    }

    /**
     * Casts the payload, so anything other than an InvitationCode throws ClassCastException.
     */
    public void processData(Object data)
    {
        onInvitationCodeReceived((InvitationCode)data);
    }
}
