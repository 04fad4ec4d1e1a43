/*
 * Specializes MetaBuilder for books, casting the inherited meta to BookMeta in each setter;
 * build() returns that same meta object typed as BookMeta.
 */
package be.melteria.serverapi.api.bukkit.item.builder;

import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

public class BookMetaBuilder extends MetaBuilder {

    public BookMetaBuilder(ItemStack item) {
        super(item);
    }

    public BookMetaBuilder(ItemBuilder builder) {
        super(builder);
    }

    public BookMetaBuilder(MetaBuilder builder) {
        // Reads the meta again from the shared item, so the given builder's unwritten edits are
        // not carried over.
        super(builder.builder);
    }

    private BookMeta getMeta() {
        return (BookMeta) meta;
    }

    @Override
    public BookMeta build() {
        return (BookMeta) super.build();
    }

    public BookMetaBuilder title(String title) {
        getMeta().setTitle(title);
        return this;
    }

    public BookMetaBuilder author(String author) {
        getMeta().setAuthor(author);
        return this;
    }

    public BookMetaBuilder page(int index, String content) {
        getMeta().setPage(index, content);
        return this;
    }

    /**
     * Appends each string as a new page after the existing ones; the pages overloads instead
     * replace the whole page list.
     */
    public BookMetaBuilder page(String... content) {
        getMeta().addPage(content);
        return this;
    }

    public BookMetaBuilder pages(List<String> pages) {
        getMeta().setPages(pages);
        return this;
    }

    public BookMetaBuilder pages(String... pages) {
        getMeta().setPages(pages);
        return this;
    }

}
