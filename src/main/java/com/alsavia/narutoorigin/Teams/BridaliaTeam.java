package com.alsavia.narutoorigin.Teams;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * One team as Gson writes it into teams.json: its name, its leader, whether anyone may join, and
 * its member names. The leader is a member from the start. Names are matched exactly.
 */
public class BridaliaTeam
{
	private String name;
	private String leader;
	private boolean isPublic;
	private Set<String> members = new LinkedHashSet<>();

	public BridaliaTeam(String name, String leader, boolean isPublic)
	{
		this.name = name;
		this.leader = leader;
		this.isPublic = isPublic;
		this.members.add(leader);
	}

	public String getName() { return name; }

	public String getLeader() { return leader; }

	public boolean isPublic() { return isPublic; }

	public void setPublic(boolean isPublic) { this.isPublic = isPublic; }

	public Set<String> getMembers() { return members; }

	public boolean isLeader(String playerName) { return leader.equals(playerName); }

	public void addMember(String playerName) { members.add(playerName); }

	public void removeMember(String playerName) { members.remove(playerName); }
}
