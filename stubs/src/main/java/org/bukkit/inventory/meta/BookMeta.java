// Stand-in for the Bukkit API's BookMeta; page numbers start at 1.
package org.bukkit.inventory.meta;

import java.util.*;

public class BookMeta extends ItemMeta {
    private String title;
    private String author;
    private List<String> pages = new ArrayList<String>();

    public String getTitle() { return title; }

    /**
     * Always returns true here, while Bukkit returns false and keeps the old title when the new
     * one is too long.
     */
    public boolean setTitle(String title) {
        this.title = title;
        return true;
    }

    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }

    public String getPage(int page) {
        checkPage(page);
        return pages.get(page - 1);
    }

    public void setPage(int page, String data) {
        checkPage(page);
        pages.set(page - 1, data == null ? "" : data);
    }

    private void checkPage(int page) {
        if (page < 1 || page > pages.size()) {
            throw new IllegalArgumentException("Invalid page number " + page);
        }
    }


    public void setPages(List<String> pages) {
        this.pages = new ArrayList<String>();
        addPage(pages.toArray(new String[0]));
    }

    public void setPages(String... pages) { setPages(Arrays.asList(pages)); }

    public void addPage(String... pages) {
        for (String page : pages) {
            this.pages.add(page == null ? "" : page);
        }
    }
}
