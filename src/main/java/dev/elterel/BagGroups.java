/*
 * Holds a bag's slot groups as an immutable value: each change checks its rules, copies the list
 * and returns a new value with the revision raised by one. Slot positions are never stored; slots
 * derives them from group sizes, list order and the bag's capacity, so removing a group frees its
 * slots for group 0 and can move the groups listed before it.
 */
package dev.elterel;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

/**
 * Groups of a bag's slots, each taking contiguous slots in list order; the base group 0 comes first
 * with every slot that the others don't take. A change that breaks a rule throws an
 * IllegalArgumentException whose message is the rule's translation key suffix.
 */
public record BagGroups(int revision, List<Group> groups) {
    public static final List<Integer> PALETTE =
            List.of(0x8b6a4a, 0x4f7a3a, 0x3a5f8b, 0x8b3a3a, 0x7a5a8b, 0xb08a3a, 0x3a8b84, 0x5a5a5a);
    public static final BagGroups DEFAULT = new BagGroups(0, List.of(new Group(0, "Bag", "minecraft:chest", 0, 0)));

    /** The base group's size stays 0: it has what is left. */
    public record Group(int id, String name, String icon, int palette, int size) {}

    /**
     * One above the highest id, so ids 0 and 2 give 3; an id removed from the top can be handed
     * out again.
     */
    public int nextId() { return groups.stream().mapToInt(Group::id).max().orElse(0) + 1; }
    public Group group(int id) { return groups.stream().filter(group -> group.id() == id).findFirst().orElse(null); }

    /**
     * Non-base groups fill the end of the bag in list order, and the base gets slots 0 up to where
     * they start; an unknown id gives an empty list. With capacity 27, A of 5 and B of 4, start is
     * 18: the base gets 0-17, A gets 18-22 and B gets 23-26. When sizes exceed capacity, start
     * clamps at 0 and ranges stop at capacity.
     */
    public List<Integer> slots(int id, int capacity) {
        int start = Math.max(0, capacity - groups.stream().mapToInt(Group::size).sum());
        for (Group group : groups) {
            if (group.id() == id) {
                return IntStream.range(id == 0 ? 0 : start, Math.min(capacity, start + group.size())).boxed().toList();
            }
            start += group.size();
        }
        return List.of();
    }

    /**
     * Strips whitespace before parsing; any non-number, blank text included, fails with
     * group_size.
     */
    public static int size(String text) {
        try {
            return Integer.parseInt(text.strip());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("group_size");
        }
    }

    public BagGroups create(int capacity, String name, String icon, int palette, int size) {
        return with(capacity, new Group(nextId(), name, icon, palette, size), 0);
    }

    public BagGroups edit(int capacity, int id, String name, String icon, int palette, int size) {
        if (group(id) == null) {
            throw new IllegalArgumentException("group_invalid");
        }
        // Passing the old size makes with check only the growth against free base slots; the base
        // group's size is forced to 0.
        return with(capacity, new Group(id, name, icon, palette, id == 0 ? 0 : size), group(id).size());
    }

    public BagGroups remove(int id) {
        if (id == 0 || group(id) == null) {
            throw new IllegalArgumentException("group_invalid");
        }
        List<Group> changed = new ArrayList<>(groups);
        changed.remove(group(id));
        return new BagGroups(revision + 1, List.copyOf(changed));
    }

    private BagGroups with(int capacity, Group group, int before) {
        if (group.name().isBlank()) {
            throw new IllegalArgumentException("group_name");
        }
        if (group.id() != 0 && group.size() < 1) {
            throw new IllegalArgumentException("group_size");
        }
        // Growth must fit in the base group's current slots: with 18 base slots, a group of 5 may
        // grow to 23 but not 24.
        if (group.size() - before > slots(0, capacity).size()) {
            throw new IllegalArgumentException("group_space");
        }
        List<Group> changed = new ArrayList<>(groups);
        // A created group's id is not yet in the list, so index is -1 and it is appended; an edit
        // replaces in place and keeps its order.
        int index = changed.indexOf(group(group.id()));
        if (index < 0) {
            changed.add(group);
        } else {
            changed.set(index, group);
        }
        return new BagGroups(revision + 1, List.copyOf(changed));
    }
}
