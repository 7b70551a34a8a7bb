/*
 * Lets config sections supply comment lines per key, plus nested sections to visit.
 */
package com.ralvinix.arkias_sandwiches.config;

import java.util.List;

public interface CommentHolder {

    public record Comment(String findBeforeFirst, List<String> commentLines) {}

    List<Comment> getComments();
    List<CommentHolder> getContainedCommentHolders();
}
