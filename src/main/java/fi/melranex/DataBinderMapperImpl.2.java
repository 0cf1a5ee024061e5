// Parts of DataBinderMapperImpl.java that wait for their binding classes or layouts: each line goes
// back to its place (the section named above it) once it compiles, and this piece is deleted when empty.
package fi.melranex;

// imports
import app.databinding.TextFieldBinding;
// static
        LAYOUT_IDS.put(R.layout.edit_text_with_hide_icon, LAYOUT_EDITTEXTWITHHIDEICON);
// bindAllFirstGroup
// bindAllSecondGroup
            case LAYOUT_EDITTEXTWITHHIDEICON: {
                if ("layout/edit_text_with_hide_icon_0".equals(tag)) {
                    return new TextFieldBinding(root);
                }
                throw new IllegalArgumentException(HashUtils.concat("The tag for edit_text_with_hide_icon is invalid. Received: ", tag));
            }
