package app.callback;

/**
 * An owner of committed input content: ContentCommitConnection hands content to the view it holds.
 */
public interface CommitHost {
}
