/*
 * Holds a user's profile, token, counters and chosen Platform, mapped from JSON by Gson names and
 * made parcelable by Parceler. An instance is updated in place: persistUser copies another User's
 * fields into it through setUser and saves that User with PrefsHelper, while clearUser resets it
 * from an empty User, clears the saved copy and logs out of Facebook. The getters derive login
 * state, display text and a Bearer-prefixed token from these fields.
 */
package com.valberio.valberio.data.model;

import android.content.Context;

import com.valberio.valberio.App;
import com.valberio.valberio.util.IntentLauncher;
import com.valberio.valberio.util.PrefsHelper;
import com.valberio.valberio.ui.base.SimpleFrameActivity;
import com.valberio.valberio.ui.platforms.PlatformsFragment;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class User extends TimeStamp
{
	@SerializedName("email")
	public String email;

	@SerializedName("firstName")
	public String firstName;

	@SerializedName("lastName")
	public String lastName;

	@SerializedName("displayName")
	public String displayName;

	@SerializedName("photo")
	public String photo;

	@SerializedName("provider")
	public String provider;

	@SerializedName("username")
	public String username;

	@SerializedName("role")
	public String role;

	@SerializedName("gender")
	public String gender;

	@SerializedName("token")
	public String token;

	@SerializedName("cheatCount")
	public String cheatCount;

	@SerializedName("voteCount")
	public String voteCount;

	@SerializedName("gameCount")
	public String gameCount;

	@SerializedName("platform")
	public Platform platform;

	public User()
	{
		super();
	}

	/**
	 * Logged in means the token is neither null nor empty; clearUser makes this false by copying a
	 * null token.
	 */
	public boolean isLogedIn()
	{
		return (this.token != null && !this.token.isEmpty());
	}

	/**
	 * Compares username against a fixed literal; calling equals on the literal makes a null
	 * username give false.
	 */
	public boolean isDemo()
	{
		return "123456789012345678901".equals(this.username);
	}

	public boolean isDisplayName()
	{
		return (this.displayName != null && !this.displayName.isEmpty());
	}

	public String getDisplayName()
	{
		return displayName;
	}

	/**
	 * Joins the two name fields with one space by string concatenation, so a null part appears as
	 * the text "null", for example "Ana null" when only firstName is "Ana".
	 */
	public String getFullName()
	{
		return this.firstName + " " + this.lastName;
	}

	/**
	 * Prefixes the raw token with "Bearer "; a null token gives "Bearer null".
	 */
	public String getToken()
	{
		return "Bearer " + token;
	}

	/**
	 * Returns the platform's id when both the platform and its id are set. Otherwise the caller
	 * gets an empty string right away while the screen below opens.
	 */
	public String getPlatformId()
	{
		if (platform != null && platform.id != null)
			return platform.id;

		// No platform chosen yet: open the platform picker
		IntentLauncher.launchNewTaskWithOptions(App.getInstance(), SimpleFrameActivity.class, PlatformsFragment.class.getName(), null, false);

		return "";
	}

	public String getPlatformName()
	{
		if (platform != null && platform.name != null)
			return platform.name;
		else
			return "";
	}

	public boolean isPlatform()
	{
		return platform != null;
	}

	/**
	 * This instance takes the fields copied by setUser, but PrefsHelper is given the argument, so
	 * the saved copy includes fields such as the counters that setUser does not copy.
	 */
	public void persistUser(Context context, User user)
	{
		setUser(user);
		PrefsHelper.saveUser(context, user);
	}

	/**
	 * Resetting from a new User sets the copied fields to their defaults, including token and
	 * platform, so isLogedIn and isPlatform both become false.
	 */
	public void clearUser(Context context)
	{
		setUser(new User());
		PrefsHelper.clearUser(context);
		// Logout of facebook
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		if (accessToken != null)
			LoginManager.getInstance().logOut();
	}

	/**
	 * Copies id, timestamps, profile fields, token and the platform reference from the argument.
	 * The Platform object is shared rather than duplicated, and cheatCount, voteCount and
	 * gameCount keep their current values.
	 */
	public void setUser(User user)
	{
		super.setTimeStamp(new TimeStamp(user.id, user.createdAt, user.updatedAt, user.createdAtD, user.updatedAtD));
		this.email = user.email;
		this.firstName = user.firstName;
		this.lastName = user.lastName;
		this.displayName = user.displayName;
		this.photo = user.photo;
		this.provider = user.provider;
		this.username = user.username;
		this.role = user.role;
		this.gender = user.gender;
		this.token = user.token;
		this.platform = user.platform;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null)
		{
			return false;
		}

		// Equality covers id, email, first and last name, photo, provider, username, role, gender
		// and token. displayName, platform, the counters and the timestamps are not compared, so
		// two users that differ only in those fields are equal.
		if (o instanceof User)
		{
			User other = (User) o;
			return Objects.equals(this.id, other.id) &&
						Objects.equals(this.email, other.email) &&
						Objects.equals(this.firstName, other.firstName) &&
						Objects.equals(this.lastName, other.lastName) &&
						Objects.equals(this.photo, other.photo) &&
						Objects.equals(this.provider, other.provider) &&
						Objects.equals(this.username, other.username) &&
						Objects.equals(this.role, other.role) &&
						Objects.equals(this.gender, other.gender) &&
						Objects.equals(this.token, other.token);
		}
		else
		{
			return false;
		}
	}
}
