/*
 * Runs the requested change through BagMenu.change without storing it, keeps any rule error as its
 * key, and reports slot counts before and after the change.
 */
package dev.elterel.client;

import dev.elterel.BagGroups;
import dev.elterel.BagMenu;

/** What a group change would do, by the same BagGroups rules that the server runs. */
public final class BagCapacityView {
    public record Usage(int slots, int capacity) {}

    public record Preview(Usage before, int requested, int available, int returned, Usage total, Usage group,
                          Usage first, BagGroups allocation, String error) {
        /**
         * The most the group can hold: its current slots plus the free base slots.
         */
        public int maximum() { return before.slots() + available; }
        public boolean valid() { return error.isEmpty(); }
    }

    public static Preview preview(BagMenu menu, boolean create, int groupId, String size, String name, String icon,
                                  int palette, boolean confirming) {
        BagGroups groups = menu.groups();
        int capacity = menu.capacity();
        // A new group will get nextId, so the preview shows it under that id.
        int id = create ? groups.nextId() : groupId;
        int before = create ? 0 : groups.slots(id, capacity).size();
        int requested = 0;
        BagGroups allocation = groups;
        String error = "";
        try {
            if (menu.groupsReadOnly()) {
                throw new IllegalArgumentException("group_read_only");
            }
            // Confirming previews removal (operation 3), so the typed size is ignored.
            requested = confirming ? 0 : BagGroups.size(size);
            allocation = menu.change(confirming ? 3 : create ? 1 : 2, id, requested, name, icon, palette);
        } catch (IllegalArgumentException e) {
            error = e.getMessage();
        }
        // After an error, allocation is still the current groups, so the counts show no change.
        // For example, with capacity 27 and only group A of 5, editing A to 8 gives available 22,
        // returned 0, total 8/27, group 8/27 and first 19/27.
        int first = allocation.slots(0, capacity).size();
        return new Preview(new Usage(before, capacity), requested, id == 0 ? 0 : groups.slots(0, capacity).size(),
                Math.max(0, before - requested), new Usage(capacity - first, capacity),
                new Usage(allocation.slots(id, capacity).size(), capacity), new Usage(first, capacity), allocation, error);
    }
}
